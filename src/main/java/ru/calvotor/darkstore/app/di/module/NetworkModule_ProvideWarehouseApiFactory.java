/*
 * Supplies WarehouseApi to the dependency graph. On each request it takes Retrofit from its
 * provider and lets the network module's method build the API, with a null result rejected.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.featurewarehouses.data.WarehouseApi;

import javax.inject.Provider;

public final class NetworkModule_ProvideWarehouseApiFactory implements Factory<WarehouseApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideWarehouseApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WarehouseApi get() {
    // Retrofit is looked up only when this runs, and the created API is not retained between
    // calls.
    return provideWarehouseApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideWarehouseApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideWarehouseApiFactory(module, retrofitProvider);
  }

  /**
   * Usable directly with a module and a Retrofit already in hand, skipping the factory object.
   */
  public static WarehouseApi provideWarehouseApi(NetworkModule instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideWarehouseApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
