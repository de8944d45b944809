/*
 * Builds the Retrofit for alarm calls from a base URL string and an OkHttpClient, both taken from
 * providers and passed to the AlarmModule. The resulting Retrofit is the type the AlarmApi factory
 * takes as its input.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class AlarmModule_ProvideAlarmRetrofitFactory implements Factory<Retrofit> {
  private final AlarmModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AlarmModule_ProvideAlarmRetrofitFactory(AlarmModule module,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the base URL is resolved before the client. If
    // either provider throws, the exception leaves get() and no Retrofit is built.
    return provideAlarmRetrofit(module, baseUrlProvider.get(), okHttpClientProvider.get());
  }

  public static AlarmModule_ProvideAlarmRetrofitFactory create(AlarmModule module,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new AlarmModule_ProvideAlarmRetrofitFactory(module, baseUrlProvider, okHttpClientProvider);
  }

  public static Retrofit provideAlarmRetrofit(AlarmModule instance, String baseUrl,
      OkHttpClient okHttpClient) {
    // The module's null result is caught here and turned into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideAlarmRetrofit(baseUrl, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
