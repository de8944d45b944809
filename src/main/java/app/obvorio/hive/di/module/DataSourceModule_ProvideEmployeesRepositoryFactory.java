/*
 * Builds an EmployeesRepository from a remote data source, a DTO mapper and the profiles
 * repository, each obtained through a provider. Construction only stores the module and the
 * providers. Each get call fetches every dependency once and delegates assembly to
 * DataSourceModule.provideEmployeesRepository.
 */
package app.obvorio.hive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.feature_profiles.domain.interfaces.ProfilesRepository;
import ru.calvotor.darkstore.featureemployees.data.mapper.EmployeesDtoMapper;
import ru.calvotor.darkstore.featureemployees.data.source.EmployeesRemoteDataSource;
import ru.calvotor.darkstore.featureemployees.domain.interfaces.EmployeesRepository;

public final class DataSourceModule_ProvideEmployeesRepositoryFactory implements Factory<EmployeesRepository> {
  private final DataSourceModule module;

  private final Provider<EmployeesRemoteDataSource> remoteDataSourceProvider;

  private final Provider<EmployeesDtoMapper> dtoMapperProvider;

  private final Provider<ProfilesRepository> profilesRepositoryProvider;

  public DataSourceModule_ProvideEmployeesRepositoryFactory(DataSourceModule module,
      Provider<EmployeesRemoteDataSource> remoteDataSourceProvider,
      Provider<EmployeesDtoMapper> dtoMapperProvider,
      Provider<ProfilesRepository> profilesRepositoryProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.dtoMapperProvider = dtoMapperProvider;
    this.profilesRepositoryProvider = profilesRepositoryProvider;
  }

  @Override
  public EmployeesRepository get() {
    // Providers are called in argument order, so the remote source comes first and the profiles
    // repository last. A null repository from the module triggers NullPointerException carrying
    // the message below.
    return Preconditions.checkNotNull(module.provideEmployeesRepository(remoteDataSourceProvider.get(), dtoMapperProvider.get(), profilesRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Gives the same result as calling the constructor directly, typed through the Factory
   * interface.
   */
  public static Factory<EmployeesRepository> create(DataSourceModule module,
      Provider<EmployeesRemoteDataSource> remoteDataSourceProvider,
      Provider<EmployeesDtoMapper> dtoMapperProvider,
      Provider<ProfilesRepository> profilesRepositoryProvider) {
    return new DataSourceModule_ProvideEmployeesRepositoryFactory(module, remoteDataSourceProvider, dtoMapperProvider, profilesRepositoryProvider);
  }
}
