/*
 * Builds a ProfilesRepository from three parts, a remote data source, a local data source and a
 * DTO mapper, each taken from its own provider and passed to
 * DataSourceModule.provideProfilesRepository. The providers are held as fields and only resolved
 * when get() runs, so creating this factory touches none of the dependencies. No result is kept
 * between calls, and each get() repeats all three lookups and the module call.
 */
package app.obvorio.hive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.feature_profiles.data.mapper.ProfilesDtoMapper;
import ru.calvotor.darkstore.feature_profiles.data.source.local.ProfilesLocalDataSource;
import ru.calvotor.darkstore.feature_profiles.data.source.remote.ProfilesRemoteDataSource;
import ru.calvotor.darkstore.feature_profiles.domain.interfaces.ProfilesRepository;

public final class DataSourceModule_ProvideProfilesRepositoryFactory implements Factory<ProfilesRepository> {
  private final DataSourceModule module;

  private final Provider<ProfilesRemoteDataSource> remoteDataSourceProvider;

  private final Provider<ProfilesLocalDataSource> localDataSourceProvider;

  private final Provider<ProfilesDtoMapper> dtoMapperProvider;

  public DataSourceModule_ProvideProfilesRepositoryFactory(DataSourceModule module,
      Provider<ProfilesRemoteDataSource> remoteDataSourceProvider,
      Provider<ProfilesLocalDataSource> localDataSourceProvider,
      Provider<ProfilesDtoMapper> dtoMapperProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.dtoMapperProvider = dtoMapperProvider;
  }

  @Override
  public ProfilesRepository get() {
    // Java evaluates arguments left to right, so the remote source is obtained before the local
    // source and the mapper; if any provider throws, the module method is not called, and a null
    // repository becomes a NullPointerException.
    return Preconditions.checkNotNull(module.provideProfilesRepository(remoteDataSourceProvider.get(), localDataSourceProvider.get(), dtoMapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfilesRepository> create(DataSourceModule module,
      Provider<ProfilesRemoteDataSource> remoteDataSourceProvider,
      Provider<ProfilesLocalDataSource> localDataSourceProvider,
      Provider<ProfilesDtoMapper> dtoMapperProvider) {
    return new DataSourceModule_ProvideProfilesRepositoryFactory(module, remoteDataSourceProvider, localDataSourceProvider, dtoMapperProvider);
  }
}
