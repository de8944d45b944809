/*
 * Supplies a ProfilesRepository by pulling a remote data source, a local data source and a DTO
 * mapper from three providers and passing them to DataSourceModule.provideProfilesRepository. At
 * runtime the container goes through get(). The static create and provideProfilesRepository let
 * callers build the factory or run the module method directly. Nothing is cached here: each get()
 * queries all three providers again and calls the module method again.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureprofiles.data.mapper.ProfilesDtoMapper;
import ru.calvotor.darkstore.featureprofiles.data.source.local.ProfilesLocalDataSource;
import ru.calvotor.darkstore.featureprofiles.data.source.remote.ProfilesRemoteDataSource;
import ru.calvotor.darkstore.featureprofiles.domain.interfaces.ProfilesRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_ProvideProfilesRepositoryFactory implements Factory<ProfilesRepository> {
  // Holds the module whose provideProfilesRepository builds the result; get() and the static
  // helper both delegate to it.
  private final DataSourceModule module;

  private final Provider remoteDataSourceProvider;

  private final Provider localDataSourceProvider;

  private final Provider dtoMapperProvider;

  public DataSourceModule_ProvideProfilesRepositoryFactory(DataSourceModule module,
      Provider remoteDataSourceProvider,
      Provider localDataSourceProvider,
      Provider dtoMapperProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.dtoMapperProvider = dtoMapperProvider;
  }

  @Override
  public ProfilesRepository get() {
    // Arguments are evaluated left to right, so the providers are asked remote, then local, then
    // mapper. If the local provider throws, the mapper provider is never queried. Each raw result
    // is cast, so a binding of the wrong type fails here with ClassCastException.
    return provideProfilesRepository(module, (ProfilesRemoteDataSource) remoteDataSourceProvider.get(), (ProfilesLocalDataSource) localDataSourceProvider.get(), (ProfilesDtoMapper) dtoMapperProvider.get());
  }

  public static DataSourceModule_ProvideProfilesRepositoryFactory create(DataSourceModule module,
      Provider remoteDataSourceProvider,
      Provider localDataSourceProvider,
      Provider dtoMapperProvider) {
    return new DataSourceModule_ProvideProfilesRepositoryFactory(module, remoteDataSourceProvider, localDataSourceProvider, dtoMapperProvider);
  }

  public static ProfilesRepository provideProfilesRepository(DataSourceModule instance,
      ProfilesRemoteDataSource remoteDataSource, ProfilesLocalDataSource localDataSource,
      ProfilesDtoMapper dtoMapper) {
    // A null returned by the module becomes a NullPointerException with this message, so consumers
    // never receive a null repository.
    return Preconditions.checkNotNull(instance.provideProfilesRepository(remoteDataSource, localDataSource, dtoMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
