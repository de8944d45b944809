/*
 * Supplies SupplyDefectApi to the dependency graph. On each request it fetches Retrofit from
 * retrofitProvider and hands it to the network module's method, which builds the API.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.featuresupplydefects.data.source.remote.SupplyDefectApi;

import javax.inject.Provider;

public final class NetworkModule_ProvideSupplyDefectApiFactory implements Factory<SupplyDefectApi> {
  private final NetworkModule module;

  /**
   * Held as a Provider rather than a Retrofit, so the Retrofit lookup is put off until get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSupplyDefectApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SupplyDefectApi get() {
    return provideSupplyDefectApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideSupplyDefectApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSupplyDefectApiFactory(module, retrofitProvider);
  }

  public static SupplyDefectApi provideSupplyDefectApi(NetworkModule instance, Retrofit retrofit) {
    // A null result from the module fails here with a NullPointerException that carries this
    // message.
    return Preconditions.checkNotNull(instance.provideSupplyDefectApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
