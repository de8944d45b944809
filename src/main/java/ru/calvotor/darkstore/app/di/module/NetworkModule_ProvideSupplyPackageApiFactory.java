/*
 * Produces SupplyPackageApi for the dependency graph by asking the network module to build it from
 * a Retrofit instance. That instance is resolved fresh from its provider on every get().
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.featuresupply.data.source.remote.SupplyPackageApi;

import javax.inject.Provider;

public final class NetworkModule_ProvideSupplyPackageApiFactory implements Factory<SupplyPackageApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSupplyPackageApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SupplyPackageApi get() {
    // Nothing is stored, so repeated calls repeat both the provider lookup and the module call.
    return provideSupplyPackageApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideSupplyPackageApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    // Static entry point with the same effect as the constructor, taking the same two arguments.
    return new NetworkModule_ProvideSupplyPackageApiFactory(module, retrofitProvider);
  }

  public static SupplyPackageApi provideSupplyPackageApi(NetworkModule instance, Retrofit retrofit) {
    // checkNotNull stops a null return from the module by throwing NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideSupplyPackageApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
