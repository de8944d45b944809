/*
 * Supplies a DarkstoreSettingsApi by giving the Retrofit instance from the stored provider to
 * NetworkModule.provideDarkstoreSettingsApi each time get is called.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.featuresettings.data.source.DarkstoreSettingsApi;

import javax.inject.Provider;

public final class NetworkModule_ProvideDarkstoreSettingsApiFactory implements Factory<DarkstoreSettingsApi> {
  private final NetworkModule module;

  private final Provider retrofitProvider;

  public NetworkModule_ProvideDarkstoreSettingsApiFactory(NetworkModule module,
      Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DarkstoreSettingsApi get() {
    return provideDarkstoreSettingsApi(module, (Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideDarkstoreSettingsApiFactory create(NetworkModule module,
      Provider retrofitProvider) {
    // Static counterpart of the constructor. Neither one checks its arguments, so a null module or
    // provider fails only when get runs.
    return new NetworkModule_ProvideDarkstoreSettingsApiFactory(module, retrofitProvider);
  }

  public static DarkstoreSettingsApi provideDarkstoreSettingsApi(NetworkModule instance,
      Retrofit retrofit) {
    // A null API object is turned into a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideDarkstoreSettingsApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
