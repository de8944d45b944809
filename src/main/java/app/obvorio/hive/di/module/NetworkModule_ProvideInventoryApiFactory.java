/*
 * Produces InventoryApi for injection by giving NetworkModule.provideInventoryApi the Retrofit
 * obtained from retrofitProvider.
 */
package app.obvorio.hive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.featureinventory.data.InventoryApi;

public final class NetworkModule_ProvideInventoryApiFactory implements Factory<InventoryApi> {
  private final NetworkModule module;

  /**
   * Kept as a Provider rather than a Retrofit so the instance is looked up at each get(), not when
   * the factory is built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideInventoryApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * A null from the module becomes a NullPointerException with the message below.
   */
  @Override
  public InventoryApi get() {
    return Preconditions.checkNotNull(module.provideInventoryApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InventoryApi> create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideInventoryApiFactory(module, retrofitProvider);
  }
}
