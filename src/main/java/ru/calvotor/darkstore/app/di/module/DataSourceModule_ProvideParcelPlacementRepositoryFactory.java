/*
 * Assembles a ParcelPlacementRepository from a local data source, a remote data source and a
 * ProfilesRepository. The factory stores one provider for each. On each get it resolves them in
 * that order and passes the three values to DataSourceModule.provideParcelPlacementRepository. The
 * static helper wraps that call with a null check, so the repository is never returned as null.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureparcelplacement.data.source.local.ParcelPlacementLocalDataSource;
import ru.calvotor.darkstore.featureparcelplacement.data.source.remote.ParcelPlacementRemoteDataSource;
import ru.calvotor.darkstore.featureparcelplacement.domain.repository.ParcelPlacementRepository;
import ru.calvotor.darkstore.featureprofiles.domain.interfaces.ProfilesRepository;

import javax.inject.Provider;

/**
 * Holds only providers and the module, never a built repository, so every get builds whatever the
 * module method builds.
 */
public final class DataSourceModule_ProvideParcelPlacementRepositoryFactory implements Factory<ParcelPlacementRepository> {
  private final DataSourceModule module;

  private final Provider<ParcelPlacementLocalDataSource> localDataSourceProvider;

  private final Provider<ParcelPlacementRemoteDataSource> remoteDataSourceProvider;

  private final Provider<ProfilesRepository> profilesRepositoryProvider;

  public DataSourceModule_ProvideParcelPlacementRepositoryFactory(DataSourceModule module,
      Provider<ParcelPlacementLocalDataSource> localDataSourceProvider,
      Provider<ParcelPlacementRemoteDataSource> remoteDataSourceProvider,
      Provider<ProfilesRepository> profilesRepositoryProvider) {
    this.module = module;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.profilesRepositoryProvider = profilesRepositoryProvider;
  }

  @Override
  public ParcelPlacementRepository get() {
    // Arguments are evaluated left to right, so the local source is obtained first, then the
    // remote one, then the profiles repository. A failure in an earlier provider skips the later
    // ones.
    return provideParcelPlacementRepository(module, localDataSourceProvider.get(), remoteDataSourceProvider.get(), profilesRepositoryProvider.get());
  }

  public static DataSourceModule_ProvideParcelPlacementRepositoryFactory create(
      DataSourceModule module,
      Provider<ParcelPlacementLocalDataSource> localDataSourceProvider,
      Provider<ParcelPlacementRemoteDataSource> remoteDataSourceProvider,
      Provider<ProfilesRepository> profilesRepositoryProvider) {
    // Creates a factory identical to one made with the constructor. Provider order here must match
    // the constructor's, because all three are distinct types only by generic argument.
    return new DataSourceModule_ProvideParcelPlacementRepositoryFactory(module, localDataSourceProvider, remoteDataSourceProvider, profilesRepositoryProvider);
  }

  public static ParcelPlacementRepository provideParcelPlacementRepository(DataSourceModule instance,
      ParcelPlacementLocalDataSource localDataSource,
      ParcelPlacementRemoteDataSource remoteDataSource,
      ProfilesRepository profilesRepository) {
    // If the module returns null, this throws NullPointerException with the given message instead
    // of passing null upward.
    return Preconditions.checkNotNull(instance.provideParcelPlacementRepository(localDataSource, remoteDataSource, profilesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
