/*
 * Supplies NightlyInventoryApi by running NetworkModule.provideNightlyInventoryApi on a Retrofit
 * drawn from an injected provider, failing fast on a null result.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.featurenightlyinventory.data.source.remote.NightlyInventoryApi;

import javax.inject.Provider;

public final class NetworkModule_ProvideNightlyInventoryApiFactory implements Factory<NightlyInventoryApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideNightlyInventoryApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NightlyInventoryApi get() {
    // Every get() fetches the Retrofit first and then calls the module, so a failing Retrofit
    // provider surfaces here rather than at the API's first request.
    return provideNightlyInventoryApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideNightlyInventoryApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideNightlyInventoryApiFactory(module, retrofitProvider);
  }

  public static NightlyInventoryApi provideNightlyInventoryApi(NetworkModule instance,
      Retrofit retrofit) {
    // Same guard as get(), for callers using the static path with a Retrofit they already hold.
    return Preconditions.checkNotNull(instance.provideNightlyInventoryApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
