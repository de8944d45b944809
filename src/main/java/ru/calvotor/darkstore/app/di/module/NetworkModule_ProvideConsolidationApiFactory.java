/*
 * Supplies a ConsolidationApi by passing the Retrofit instance from the stored provider to
 * NetworkModule.provideConsolidationApi on every get call.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.featureorder.data.ConsolidationApi;

import javax.inject.Provider;

public final class NetworkModule_ProvideConsolidationApiFactory implements Factory<ConsolidationApi> {
  private final NetworkModule module;

  /**
   * This is a raw Provider, so the cast to Retrofit in get is the only type check and fails with a
   * ClassCastException for any other value.
   */
  private final Provider retrofitProvider;

  public NetworkModule_ProvideConsolidationApiFactory(NetworkModule module,
      Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConsolidationApi get() {
    return provideConsolidationApi(module, (Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideConsolidationApiFactory create(NetworkModule module,
      Provider retrofitProvider) {
    return new NetworkModule_ProvideConsolidationApiFactory(module, retrofitProvider);
  }

  public static ConsolidationApi provideConsolidationApi(NetworkModule instance,
      Retrofit retrofit) {
    // checkNotNull converts a null module result into a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(instance.provideConsolidationApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
