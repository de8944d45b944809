/*
 * Hands SupplyProductsApi to the dependency graph. Each get() resolves Retrofit from its provider,
 * calls the network module's method with it and refuses a null answer.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.featuresupply.data.source.remote.SupplyProductsApi;

import javax.inject.Provider;

public final class NetworkModule_ProvideSupplyProductsApiFactory implements Factory<SupplyProductsApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSupplyProductsApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SupplyProductsApi get() {
    // Both the provider and the module method are invoked anew on every call, since this factory
    // caches no result.
    return provideSupplyProductsApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideSupplyProductsApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSupplyProductsApiFactory(module, retrofitProvider);
  }

  /**
   * Static form usable without a factory instance when a Retrofit is already at hand. The null
   * check still applies.
   */
  public static SupplyProductsApi provideSupplyProductsApi(NetworkModule instance,
      Retrofit retrofit) {
    // A null return triggers a NullPointerException carrying the quoted message.
    return Preconditions.checkNotNull(instance.provideSupplyProductsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
