/*
 * Provides SupplyApi by calling NetworkModule.provideSupplyApi with the Retrofit returned from
 * retrofitProvider at the time get() runs.
 */
package app.obvorio.hive.di.module;

import app.obvorio.featuresupply.data.SupplyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSupplyApiFactory implements Factory<SupplyApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSupplyApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Rejects a null module result with NullPointerException and the message below, otherwise
   * returns it as is.
   */
  @Override
  public SupplyApi get() {
    return Preconditions.checkNotNull(module.provideSupplyApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Every call builds a fresh factory around the given module and provider.
   */
  public static Factory<SupplyApi> create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSupplyApiFactory(module, retrofitProvider);
  }
}
