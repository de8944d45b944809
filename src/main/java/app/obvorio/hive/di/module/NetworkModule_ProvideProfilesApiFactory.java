/*
 * Resolves a Retrofit and passes it to NetworkModule.provideProfilesApi to obtain ProfilesApi for
 * the graph.
 */
package app.obvorio.hive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.feature_profiles.data.ProfilesApi;

public final class NetworkModule_ProvideProfilesApiFactory implements Factory<ProfilesApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideProfilesApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call goes back to the provider and module, so whether ProfilesApi is shared depends on
   * their scoping, not on this factory; null results throw NullPointerException.
   */
  @Override
  public ProfilesApi get() {
    return Preconditions.checkNotNull(module.provideProfilesApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the arguments in a new factory.
   */
  public static Factory<ProfilesApi> create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideProfilesApiFactory(module, retrofitProvider);
  }
}
