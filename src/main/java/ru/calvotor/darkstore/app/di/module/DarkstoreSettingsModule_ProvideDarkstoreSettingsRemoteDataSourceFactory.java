/*
 * Supplies a DarkstoreSettingsRemoteDataSource by resolving a DarkstoreSettingsApi from its
 * provider on each get() and passing it to the module's provide method, which must not return
 * null. Nothing is cached, so repeated get() calls reach the module each time.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featuresettings.data.source.DarkstoreSettingsApi;
import ru.calvotor.darkstore.featuresettings.data.source.DarkstoreSettingsRemoteDataSource;

public final class DarkstoreSettingsModule_ProvideDarkstoreSettingsRemoteDataSourceFactory implements Factory<DarkstoreSettingsRemoteDataSource> {
  private final DarkstoreSettingsModule module;

  private final Provider<DarkstoreSettingsApi> apiProvider;

  public DarkstoreSettingsModule_ProvideDarkstoreSettingsRemoteDataSourceFactory(
      DarkstoreSettingsModule module, Provider<DarkstoreSettingsApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public DarkstoreSettingsRemoteDataSource get() {
    return provideDarkstoreSettingsRemoteDataSource(module, apiProvider.get());
  }

  public static DarkstoreSettingsModule_ProvideDarkstoreSettingsRemoteDataSourceFactory create(
      DarkstoreSettingsModule module, Provider<DarkstoreSettingsApi> apiProvider) {
    // Same as calling the constructor; the module and provider are stored as given and not
    // resolved until get().
    return new DarkstoreSettingsModule_ProvideDarkstoreSettingsRemoteDataSourceFactory(module, apiProvider);
  }

  public static DarkstoreSettingsRemoteDataSource provideDarkstoreSettingsRemoteDataSource(
      DarkstoreSettingsModule instance, DarkstoreSettingsApi api) {
    // A null result is rejected with a NullPointerException rather than returned.
    return Preconditions.checkNotNull(instance.provideDarkstoreSettingsRemoteDataSource(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
