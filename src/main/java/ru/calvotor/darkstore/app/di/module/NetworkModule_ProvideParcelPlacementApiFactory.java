/*
 * Hands a Retrofit from its provider to NetworkModule.provideParcelPlacementApi and returns the
 * resulting ParcelPlacementApi, rejecting null.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.featureparcelplacement.data.source.remote.ParcelPlacementApi;

import javax.inject.Provider;

public final class NetworkModule_ProvideParcelPlacementApiFactory implements Factory<ParcelPlacementApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideParcelPlacementApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ParcelPlacementApi get() {
    // Each call re-resolves the Retrofit and calls the module anew; sharing of instances is left
    // to whatever scope wraps this factory.
    return provideParcelPlacementApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideParcelPlacementApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    // create is equivalent to the public constructor and gives wiring code a static entry point.
    return new NetworkModule_ProvideParcelPlacementApiFactory(module, retrofitProvider);
  }

  public static ParcelPlacementApi provideParcelPlacementApi(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideParcelPlacementApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
