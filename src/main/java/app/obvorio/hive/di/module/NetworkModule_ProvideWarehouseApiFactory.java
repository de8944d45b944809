/*
 * Binds UserApi, whose instance comes from NetworkModule.provideWarehouseApi given the Retrofit
 * resolved from retrofitProvider.
 */
package app.obvorio.hive.di.module;

import app.obvorio.hive.data.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideWarehouseApiFactory implements Factory<UserApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideWarehouseApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The Retrofit is looked up on every call and the module's result is returned only if non-null;
   * null throws NullPointerException.
   */
  @Override
  public UserApi get() {
    return Preconditions.checkNotNull(module.provideWarehouseApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a new factory each time it is called.
   */
  public static Factory<UserApi> create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideWarehouseApiFactory(module, retrofitProvider);
  }
}
