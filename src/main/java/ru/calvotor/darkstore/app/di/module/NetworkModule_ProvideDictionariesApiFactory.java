/*
 * Supplies a DictionariesApi by passing the Retrofit instance from the stored provider to
 * NetworkModule.provideDictionariesApi on each get call, keeping nothing between calls.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.featuresupplydefects.data.source.remote.DictionariesApi;

import javax.inject.Provider;

public final class NetworkModule_ProvideDictionariesApiFactory implements Factory<DictionariesApi> {
  private final NetworkModule module;

  private final Provider retrofitProvider;

  public NetworkModule_ProvideDictionariesApiFactory(NetworkModule module,
      Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DictionariesApi get() {
    return provideDictionariesApi(module, (Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideDictionariesApiFactory create(NetworkModule module,
      Provider retrofitProvider) {
    return new NetworkModule_ProvideDictionariesApiFactory(module, retrofitProvider);
  }

  /**
   * Callers that already hold a Retrofit can call this directly, skipping the provider, and still
   * get the non-null check.
   */
  public static DictionariesApi provideDictionariesApi(NetworkModule instance, Retrofit retrofit) {
    // A null result throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideDictionariesApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
