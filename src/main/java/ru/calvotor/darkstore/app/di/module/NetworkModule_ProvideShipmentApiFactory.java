/*
 * Builds ShipmentApi by calling NetworkModule.provideShipmentApi with a Retrofit from its
 * provider; a null result is turned into an exception.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.featureshipment.data.ShipmentApi;

import javax.inject.Provider;

public final class NetworkModule_ProvideShipmentApiFactory implements Factory<ShipmentApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideShipmentApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShipmentApi get() {
    // Both the Retrofit lookup and the module call repeat on every get(); this class keeps no
    // instance.
    return provideShipmentApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideShipmentApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideShipmentApiFactory(module, retrofitProvider);
  }

  public static ShipmentApi provideShipmentApi(NetworkModule instance, Retrofit retrofit) {
    // checkNotNull returns the value unchanged when it is not null, so callers receive exactly
    // what the module built.
    return Preconditions.checkNotNull(instance.provideShipmentApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
