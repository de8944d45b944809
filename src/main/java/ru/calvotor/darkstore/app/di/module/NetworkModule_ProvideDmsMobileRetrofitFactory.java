/*
 * Produces the Retrofit returned by NetworkModule.provideDmsMobileRetrofit, feeding it a Gson, an
 * OkHttpClient and a base URL pulled from injected providers. It has the same structure as the
 * images Retrofit factory but routes to a different module method.
 */
package ru.calvotor.darkstore.app.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class NetworkModule_ProvideDmsMobileRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> baseUrlProvider;

  public NetworkModule_ProvideDmsMobileRetrofitFactory(NetworkModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves all three providers anew and invokes the module method again, so whether
    // callers share one Retrofit depends on how the component wraps this factory.
    return provideDmsMobileRetrofit(module, gsonProvider.get(), okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static NetworkModule_ProvideDmsMobileRetrofitFactory create(NetworkModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    return new NetworkModule_ProvideDmsMobileRetrofitFactory(module, gsonProvider, okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit provideDmsMobileRetrofit(NetworkModule instance, Gson gson,
      OkHttpClient okHttpClient, String baseURL) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // callers of the static helper get the same guarantee as get().
    return Preconditions.checkNotNull(instance.provideDmsMobileRetrofit(gson, okHttpClient, baseURL),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
