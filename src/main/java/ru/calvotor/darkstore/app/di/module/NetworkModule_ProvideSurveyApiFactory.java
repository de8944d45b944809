/*
 * Supplies SurveyApi to the dependency graph. The network module's method builds it from a
 * Retrofit that is fetched from its provider on each get(), and a null result is refused.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.featuresurvey.data.source.remote.SurveyApi;

import javax.inject.Provider;

public final class NetworkModule_ProvideSurveyApiFactory implements Factory<SurveyApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSurveyApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SurveyApi get() {
    // Each invocation repeats the provider lookup and the module call, because nothing is cached
    // here.
    return provideSurveyApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideSurveyApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    // Equivalent to calling the constructor with the same module and provider.
    return new NetworkModule_ProvideSurveyApiFactory(module, retrofitProvider);
  }

  public static SurveyApi provideSurveyApi(NetworkModule instance, Retrofit retrofit) {
    // If the module hands back null, this throws NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideSurveyApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
