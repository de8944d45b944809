/*
 * Supplies an AssignmentRepository to the dependency graph by asking DataSourceModule to build one
 * from four dependencies. The constructor and create only store the module and the four providers
 * without calling any of them, so nothing is resolved at that point. Each get call pulls a value
 * from every provider, passes them to provideAssignmentRepository, and rejects a null result.
 */
package app.obvorio.hive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.feature_assignment.data.mapper.AssignmentDtoMapper;
import ru.calvotor.darkstore.feature_assignment.data.source.local.AssignmentLocalDataSource;
import ru.calvotor.darkstore.feature_assignment.data.source.remote.AssignmentRemoteDataSource;
import ru.calvotor.darkstore.feature_assignment.domain.interfaces.AssignmentRepository;
import ru.calvotor.darkstore.feature_profiles.domain.interfaces.ProfilesRepository;

public final class DataSourceModule_ProvideAssignmentRepositoryFactory implements Factory<AssignmentRepository> {
  private final DataSourceModule module;

  private final Provider<AssignmentRemoteDataSource> remoteDataSourceProvider;

  private final Provider<AssignmentLocalDataSource> localDataSourceProvider;

  private final Provider<AssignmentDtoMapper> dtoMapperProvider;

  private final Provider<ProfilesRepository> profilesRepositoryProvider;

  public DataSourceModule_ProvideAssignmentRepositoryFactory(DataSourceModule module,
      Provider<AssignmentRemoteDataSource> remoteDataSourceProvider,
      Provider<AssignmentLocalDataSource> localDataSourceProvider,
      Provider<AssignmentDtoMapper> dtoMapperProvider,
      Provider<ProfilesRepository> profilesRepositoryProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.dtoMapperProvider = dtoMapperProvider;
    this.profilesRepositoryProvider = profilesRepositoryProvider;
  }

  @Override
  public AssignmentRepository get() {
    // Java evaluates arguments left to right, so the remote source, local source, mapper and
    // profiles repository are requested in that order. If the module method returns null,
    // checkNotNull throws NullPointerException with this message rather than handing null to the
    // caller.
    return Preconditions.checkNotNull(module.provideAssignmentRepository(remoteDataSourceProvider.get(), localDataSourceProvider.get(), dtoMapperProvider.get(), profilesRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that gives the same result as the constructor, returned as the Factory
   * interface so callers depend only on that type.
   */
  public static Factory<AssignmentRepository> create(DataSourceModule module,
      Provider<AssignmentRemoteDataSource> remoteDataSourceProvider,
      Provider<AssignmentLocalDataSource> localDataSourceProvider,
      Provider<AssignmentDtoMapper> dtoMapperProvider,
      Provider<ProfilesRepository> profilesRepositoryProvider) {
    return new DataSourceModule_ProvideAssignmentRepositoryFactory(module, remoteDataSourceProvider, localDataSourceProvider, dtoMapperProvider, profilesRepositoryProvider);
  }
}
