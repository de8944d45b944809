/*
 * Gives Dagger's graph the SupplyApi object. It takes a Retrofit instance from its provider,
 * passes it to the network module's method and rejects a null result.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyApi;

import javax.inject.Provider;

public final class NetworkModule_ProvideSupplyApiFactory implements Factory<SupplyApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSupplyApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SupplyApi get() {
    // Each call asks the provider for Retrofit again and reruns the module method, because this
    // factory keeps nothing between calls.
    return provideSupplyApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideSupplyApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSupplyApiFactory(module, retrofitProvider);
  }

  public static SupplyApi provideSupplyApi(NetworkModule instance, Retrofit retrofit) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of returning.
    return Preconditions.checkNotNull(instance.provideSupplyApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
