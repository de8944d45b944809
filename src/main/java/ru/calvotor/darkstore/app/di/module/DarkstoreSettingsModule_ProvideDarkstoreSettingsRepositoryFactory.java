/*
 * Builds a DarkstoreSettingsRepository from a remote and a local settings data source. get()
 * resolves both providers and passes the values to the module's provide method through the static
 * helper, which turns a null result into a NullPointerException. No instance is cached here, so
 * each get() asks both providers again and calls the module once more.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featuresettings.data.source.DarkstoreSettingsLocalDataSource;
import ru.calvotor.darkstore.featuresettings.data.source.DarkstoreSettingsRemoteDataSource;
import ru.calvotor.darkstore.featuresettings.domain.DarkstoreSettingsRepository;

public final class DarkstoreSettingsModule_ProvideDarkstoreSettingsRepositoryFactory implements Factory<DarkstoreSettingsRepository> {
  private final DarkstoreSettingsModule module;

  /**
   * Resolved on every get(); whether that yields a fresh or a shared data source depends on the
   * provider passed in, not on this class.
   */
  private final Provider<DarkstoreSettingsRemoteDataSource> remoteDataSourceProvider;

  private final Provider<DarkstoreSettingsLocalDataSource> localDataSourceProvider;

  public DarkstoreSettingsModule_ProvideDarkstoreSettingsRepositoryFactory(
      DarkstoreSettingsModule module,
      Provider<DarkstoreSettingsRemoteDataSource> remoteDataSourceProvider,
      Provider<DarkstoreSettingsLocalDataSource> localDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public DarkstoreSettingsRepository get() {
    // Remote is resolved before local because Java evaluates arguments left to right; a failure in
    // either leaves the module uncalled.
    return provideDarkstoreSettingsRepository(module, remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static DarkstoreSettingsModule_ProvideDarkstoreSettingsRepositoryFactory create(
      DarkstoreSettingsModule module,
      Provider<DarkstoreSettingsRemoteDataSource> remoteDataSourceProvider,
      Provider<DarkstoreSettingsLocalDataSource> localDataSourceProvider) {
    return new DarkstoreSettingsModule_ProvideDarkstoreSettingsRepositoryFactory(module, remoteDataSourceProvider, localDataSourceProvider);
  }

  public static DarkstoreSettingsRepository provideDarkstoreSettingsRepository(
      DarkstoreSettingsModule instance, DarkstoreSettingsRemoteDataSource remoteDataSource,
      DarkstoreSettingsLocalDataSource localDataSource) {
    return Preconditions.checkNotNull(instance.provideDarkstoreSettingsRepository(remoteDataSource, localDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
