/*
 * Supplies an AssignmentRepository built from four inputs: a remote and a local assignment data
 * source, an AssignmentDtoMapper and a ProfilesRepository. get() resolves the four providers in
 * that order, then the static helper calls the module's provide method and rejects a null result
 * with a NullPointerException. No instance is kept, so each get() resolves all four providers
 * again. The constructor and create() only store the module and providers; nothing is resolved
 * until get().
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featureassignment.data.mapper.AssignmentDtoMapper;
import ru.calvotor.darkstore.featureassignment.data.source.local.AssignmentLocalDataSource;
import ru.calvotor.darkstore.featureassignment.data.source.remote.AssignmentRemoteDataSource;
import ru.calvotor.darkstore.featureassignment.domain.interfaces.AssignmentRepository;
import ru.calvotor.darkstore.featureprofiles.domain.interfaces.ProfilesRepository;

public final class DataSourceModule_ProvideAssignmentRepositoryFactory implements Factory<AssignmentRepository> {
  private final DataSourceModule module;

  private final Provider<AssignmentRemoteDataSource> remoteDataSourceProvider;

  private final Provider<AssignmentLocalDataSource> localDataSourceProvider;

  private final Provider<AssignmentDtoMapper> dtoMapperProvider;

  /**
   * Comes from the profiles feature, so building an assignment repository also needs a
   * ProfilesRepository to be available in the graph.
   */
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
    // If any of the four providers throws, those resolved before it have already run but the
    // module method is never called.
    return provideAssignmentRepository(module, remoteDataSourceProvider.get(), localDataSourceProvider.get(), dtoMapperProvider.get(), profilesRepositoryProvider.get());
  }

  public static DataSourceModule_ProvideAssignmentRepositoryFactory create(DataSourceModule module,
      Provider<AssignmentRemoteDataSource> remoteDataSourceProvider,
      Provider<AssignmentLocalDataSource> localDataSourceProvider,
      Provider<AssignmentDtoMapper> dtoMapperProvider,
      Provider<ProfilesRepository> profilesRepositoryProvider) {
    return new DataSourceModule_ProvideAssignmentRepositoryFactory(module, remoteDataSourceProvider, localDataSourceProvider, dtoMapperProvider, profilesRepositoryProvider);
  }

  public static AssignmentRepository provideAssignmentRepository(DataSourceModule instance,
      AssignmentRemoteDataSource remoteDataSource, AssignmentLocalDataSource localDataSource,
      AssignmentDtoMapper dtoMapper, ProfilesRepository profilesRepository) {
    return Preconditions.checkNotNull(instance.provideAssignmentRepository(remoteDataSource, localDataSource, dtoMapper, profilesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
