/*
 * Turns a Retrofit from its provider into the ImagesApi via NetworkModule.provideImagesApi,
 * throwing if the module returns null.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.featuresupply.data.source.remote.ImagesApi;

import javax.inject.Provider;

public final class NetworkModule_ProvideImagesApiFactory implements Factory<ImagesApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideImagesApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ImagesApi get() {
    // The module is called afresh on each get(), and whichever Retrofit the constructor's provider
    // yields is what the module receives.
    return provideImagesApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideImagesApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideImagesApiFactory(module, retrofitProvider);
  }

  public static ImagesApi provideImagesApi(NetworkModule instance, Retrofit retrofit) {
    // Static, so a component can call it with already-resolved values and skip the factory object;
    // the null check still applies.
    return Preconditions.checkNotNull(instance.provideImagesApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
