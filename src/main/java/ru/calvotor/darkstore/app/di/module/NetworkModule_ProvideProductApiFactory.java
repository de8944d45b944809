/*
 * Creates ProductApi from a provided Retrofit via NetworkModule.provideProductApi, and refuses a
 * null result from the module.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.featureproducts.data.ProductApi;

import javax.inject.Provider;

public final class NetworkModule_ProvideProductApiFactory implements Factory<ProductApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideProductApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductApi get() {
    // The Retrofit is looked up and the module invoked on every get(), so each call may yield a
    // distinct ProductApi unless the component scopes it.
    return provideProductApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideProductApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideProductApiFactory(module, retrofitProvider);
  }

  public static ProductApi provideProductApi(NetworkModule instance, Retrofit retrofit) {
    // The message names the rule that was broken: a @Provides method not marked @Nullable returned
    // null.
    return Preconditions.checkNotNull(instance.provideProductApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
