/*
 * Binds ConsolidationApi: get() fetches the current Retrofit from retrofitProvider and passes it
 * to NetworkModule.provideConsolidationApi, returning the result unchanged.
 */
package app.obvorio.hive.di.module;

import app.obvorio.featureorder.data.ConsolidationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideConsolidationApiFactory implements Factory<ConsolidationApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideConsolidationApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * No instance is kept between calls; each get() resolves the Retrofit provider and calls the
   * module afresh, failing with NullPointerException if the module yields null.
   */
  @Override
  public ConsolidationApi get() {
    return Preconditions.checkNotNull(module.provideConsolidationApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConsolidationApi> create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideConsolidationApiFactory(module, retrofitProvider);
  }
}
