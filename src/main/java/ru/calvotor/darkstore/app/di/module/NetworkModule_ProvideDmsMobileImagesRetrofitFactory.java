/*
 * Supplies a Retrofit to Dagger by resolving a Gson, an OkHttpClient and a base-URL string from
 * their providers and passing them to NetworkModule.provideDmsMobileImagesRetrofit, whose result
 * must not be null.
 */
package ru.calvotor.darkstore.app.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class NetworkModule_ProvideDmsMobileImagesRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Which URL string arrives here depends on the binding that supplies this provider; this class
   * only forwards it.
   */
  private final Provider<String> baseUrlProvider;

  public NetworkModule_ProvideDmsMobileImagesRetrofitFactory(NetworkModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached here, so every get() calls the module method again. Arguments resolve left
    // to right, so a throwing Gson provider stops the client and URL lookups.
    return provideDmsMobileImagesRetrofit(module, gsonProvider.get(), okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static NetworkModule_ProvideDmsMobileImagesRetrofitFactory create(NetworkModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    return new NetworkModule_ProvideDmsMobileImagesRetrofitFactory(module, gsonProvider, okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit provideDmsMobileImagesRetrofit(NetworkModule instance, Gson gson,
      OkHttpClient okHttpClient, String baseURL) {
    return Preconditions.checkNotNull(instance.provideDmsMobileImagesRetrofit(gson, okHttpClient, baseURL),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
