/*
 * Obtains ProfilesApi by passing a Retrofit from its provider into
 * NetworkModule.provideProfilesApi, guarding against a null result.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.featureprofiles.data.ProfilesApi;

import javax.inject.Provider;

public final class NetworkModule_ProvideProfilesApiFactory implements Factory<ProfilesApi> {
  private final NetworkModule module;

  /**
   * Consulted lazily: the Retrofit is not resolved at construction, only when get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideProfilesApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfilesApi get() {
    // There is no memoisation; repeated get() calls repeat both the Retrofit lookup and the module
    // call.
    return provideProfilesApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideProfilesApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideProfilesApiFactory(module, retrofitProvider);
  }

  public static ProfilesApi provideProfilesApi(NetworkModule instance, Retrofit retrofit) {
    // This static helper lets wiring code supply a Retrofit directly while keeping the null guard.
    return Preconditions.checkNotNull(instance.provideProfilesApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
