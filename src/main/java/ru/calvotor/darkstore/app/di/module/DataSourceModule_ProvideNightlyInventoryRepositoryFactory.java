/*
 * Builds a NightlyInventoryRepository from a profiles repository, a local data source and a remote
 * data source, each resolved from its own provider and passed to
 * DataSourceModule.provideNightlyInventoryRepository. Unlike the inventory and employees
 * factories, the remote source comes last here and profiles come first, in the fields, get() and
 * the static method alike. get() resolves and casts, and the static method calls the module and
 * rejects null. Every get() queries all three providers again.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featurenightlyinventory.data.source.local.NightInventoryLocalDataSource;
import ru.calvotor.darkstore.featurenightlyinventory.data.source.remote.NightlyInventoryRemoteDataSource;
import ru.calvotor.darkstore.featurenightlyinventory.domain.repository.NightlyInventoryRepository;
import ru.calvotor.darkstore.featureprofiles.domain.interfaces.ProfilesRepository;

import javax.inject.Provider;

public final class DataSourceModule_ProvideNightlyInventoryRepositoryFactory implements Factory<NightlyInventoryRepository> {
  private final DataSourceModule module;

  private final Provider profilesRepositoryProvider;

  private final Provider localDataSourceProvider;

  private final Provider remoteDataSourceProvider;

  /**
   * The order here is profiles, local, remote, which every caller of the constructor and create
   * must follow. All three are Provider, so a swap compiles and only fails when get() casts.
   */
  public DataSourceModule_ProvideNightlyInventoryRepositoryFactory(DataSourceModule module,
      Provider profilesRepositoryProvider,
      Provider localDataSourceProvider, Provider remoteDataSourceProvider) {
    this.module = module;
    this.profilesRepositoryProvider = profilesRepositoryProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public NightlyInventoryRepository get() {
    // Java evaluates these arguments left to right, so the profiles repository is resolved before
    // either data source.
    return provideNightlyInventoryRepository(module, (ProfilesRepository) profilesRepositoryProvider.get(), (NightInventoryLocalDataSource) localDataSourceProvider.get(), (NightlyInventoryRemoteDataSource) remoteDataSourceProvider.get());
  }

  public static DataSourceModule_ProvideNightlyInventoryRepositoryFactory create(
      DataSourceModule module, Provider profilesRepositoryProvider,
      Provider localDataSourceProvider, Provider remoteDataSourceProvider) {
    return new DataSourceModule_ProvideNightlyInventoryRepositoryFactory(module, profilesRepositoryProvider, localDataSourceProvider, remoteDataSourceProvider);
  }

  public static NightlyInventoryRepository provideNightlyInventoryRepository(DataSourceModule instance,
      ProfilesRepository profilesRepository, NightInventoryLocalDataSource localDataSource,
      NightlyInventoryRemoteDataSource remoteDataSource) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.provideNightlyInventoryRepository(profilesRepository, localDataSource, remoteDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
