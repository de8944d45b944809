/*
 * Supplies SupplyRollCageApi to the dependency graph. Each get() pulls Retrofit from
 * retrofitProvider and passes it to the network module's method.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.featuresupplyrollcage.data.source.remote.SupplyRollCageApi;

import javax.inject.Provider;

public final class NetworkModule_ProvideSupplyRollCageApiFactory implements Factory<SupplyRollCageApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSupplyRollCageApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SupplyRollCageApi get() {
    // Retrofit is requested from the provider at call time, not at construction, and no result is
    // kept for the next call.
    return provideSupplyRollCageApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideSupplyRollCageApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSupplyRollCageApiFactory(module, retrofitProvider);
  }

  /**
   * Callable on its own with an existing module and Retrofit, without building a factory. A null
   * result is still rejected.
   */
  public static SupplyRollCageApi provideSupplyRollCageApi(NetworkModule instance,
      Retrofit retrofit) {
    // A null return makes checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSupplyRollCageApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
