/*
 * Builds an EmployeesRepository on demand by taking a remote data source, a DTO mapper and a
 * profiles repository from three providers and passing them to
 * DataSourceModule.provideEmployeesRepository. The instance get() and the static
 * provideEmployeesRepository form one path: get() resolves and casts the three dependencies, then
 * hands them to the static method, which calls the module and rejects a null result. Only the
 * module and providers given at construction are kept, so each get() call asks all three providers
 * again.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureemployees.data.mapper.EmployeesDtoMapper;
import ru.calvotor.darkstore.featureemployees.data.source.EmployeesRemoteDataSource;
import ru.calvotor.darkstore.featureemployees.domain.interfaces.EmployeesRepository;
import ru.calvotor.darkstore.featureprofiles.domain.interfaces.ProfilesRepository;

import javax.inject.Provider;

public final class DataSourceModule_ProvideEmployeesRepositoryFactory implements Factory<EmployeesRepository> {
  /**
   * The module whose provideEmployeesRepository does the building; get() calls it on every
   * request.
   */
  private final DataSourceModule module;

  private final Provider remoteDataSourceProvider;

  private final Provider dtoMapperProvider;

  private final Provider profilesRepositoryProvider;

  /**
   * All three providers share the type Provider, so passing them in the wrong order still compiles. The
   * mistake only shows as a ClassCastException when get() runs.
   */
  public DataSourceModule_ProvideEmployeesRepositoryFactory(DataSourceModule module,
      Provider remoteDataSourceProvider, Provider dtoMapperProvider,
      Provider profilesRepositoryProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.dtoMapperProvider = dtoMapperProvider;
    this.profilesRepositoryProvider = profilesRepositoryProvider;
  }

  @Override
  public EmployeesRepository get() {
    // Java evaluates arguments left to right, so the remote source provider is asked first, then
    // the mapper, then the profiles repository; nothing is cached between calls.
    return provideEmployeesRepository(module, (EmployeesRemoteDataSource) remoteDataSourceProvider.get(), (EmployeesDtoMapper) dtoMapperProvider.get(), (ProfilesRepository) profilesRepositoryProvider.get());
  }

  public static DataSourceModule_ProvideEmployeesRepositoryFactory create(DataSourceModule module,
      Provider remoteDataSourceProvider, Provider dtoMapperProvider,
      Provider profilesRepositoryProvider) {
    return new DataSourceModule_ProvideEmployeesRepositoryFactory(module, remoteDataSourceProvider, dtoMapperProvider, profilesRepositoryProvider);
  }

  public static EmployeesRepository provideEmployeesRepository(DataSourceModule instance,
      EmployeesRemoteDataSource remoteDataSource, EmployeesDtoMapper dtoMapper,
      ProfilesRepository profilesRepository) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // get() never hands out a null repository.
    return Preconditions.checkNotNull(instance.provideEmployeesRepository(remoteDataSource, dtoMapper, profilesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
