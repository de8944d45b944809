/*
 * Supplies a Retrofit instance by gathering a Gson, an OkHttpClient and a base URL string from
 * three providers and passing them to NetworkModule.provideDakStoreWarehouseRetrofit. Each get
 * call resolves all three again and builds through the module once more, and no instance is kept
 * here.
 */
package ru.calvotor.darkstore.app.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class NetworkModule_ProvideDakStoreWarehouseRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider gsonProvider;

  private final Provider okHttpClientProvider;

  /**
   * This raw provider holds the base URL. Its value is cast to String in get, so any non-String
   * binding fails there with a ClassCastException.
   */
  private final Provider baseUrlProvider;

  public NetworkModule_ProvideDakStoreWarehouseRetrofitFactory(NetworkModule module,
      Provider gsonProvider, Provider okHttpClientProvider,
      Provider baseUrlProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Gson is resolved first, then the client, then the URL, following Java's left-to-right
    // argument order.
    return provideDakStoreWarehouseRetrofit(module, (Gson) gsonProvider.get(), (OkHttpClient) okHttpClientProvider.get(), (String) baseUrlProvider.get());
  }

  public static NetworkModule_ProvideDakStoreWarehouseRetrofitFactory create(NetworkModule module,
      Provider gsonProvider, Provider okHttpClientProvider,
      Provider baseUrlProvider) {
    return new NetworkModule_ProvideDakStoreWarehouseRetrofitFactory(module, gsonProvider, okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit provideDakStoreWarehouseRetrofit(NetworkModule instance, Gson gson,
      OkHttpClient okHttpClient, String baseUrl) {
    return Preconditions.checkNotNull(instance.provideDakStoreWarehouseRetrofit(gson, okHttpClient, baseUrl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
