/*
 * Provides InventoryApi by passing the Retrofit from its provider to
 * NetworkModule.provideInventoryApi and insisting the result is not null.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.featureinventory.data.InventoryApi;

import javax.inject.Provider;

public final class NetworkModule_ProvideInventoryApiFactory implements Factory<InventoryApi> {
  private final NetworkModule module;

  /**
   * The only dependency besides the module; the module instance is held separately because the
   * provide method is an instance method on it.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideInventoryApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InventoryApi get() {
    // Resolves the Retrofit and re-invokes the module on each call; no result is kept between
    // calls.
    return provideInventoryApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideInventoryApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideInventoryApiFactory(module, retrofitProvider);
  }

  public static InventoryApi provideInventoryApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideInventoryApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
