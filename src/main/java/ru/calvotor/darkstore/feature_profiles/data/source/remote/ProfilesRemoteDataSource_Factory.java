/*
 * Builds ProfilesRemoteDataSource instances for Dagger. The factory holds one provider for the API
 * interface and one for the Retrofit client. Each get() asks both providers for a value and passes
 * them to the constructor.
 */
package ru.calvotor.darkstore.feature_profiles.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.feature_profiles.data.ProfilesApi;

public final class ProfilesRemoteDataSource_Factory implements Factory<ProfilesRemoteDataSource> {
  private final Provider<ProfilesApi> profilesApiProvider;

  private final Provider<Retrofit> retrofitProvider;

  public ProfilesRemoteDataSource_Factory(Provider<ProfilesApi> profilesApiProvider,
      Provider<Retrofit> retrofitProvider) {
    this.profilesApiProvider = profilesApiProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfilesRemoteDataSource get() {
    // Both providers are asked again on every call and nothing is cached here, so whether
    // instances are shared depends only on how those providers were bound.
    return new ProfilesRemoteDataSource(profilesApiProvider.get(), retrofitProvider.get());
  }

  public static Factory<ProfilesRemoteDataSource> create(
      Provider<ProfilesApi> profilesApiProvider, Provider<Retrofit> retrofitProvider) {
    return new ProfilesRemoteDataSource_Factory(profilesApiProvider, retrofitProvider);
  }
}
