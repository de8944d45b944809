/*
 * Supplies WriteOffApi to the dependency graph. The network module's method builds it from a
 * Retrofit that is resolved from retrofitProvider each time get() runs, and a null result is
 * refused.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.featurewriteoff.data.WriteOffApi;

import javax.inject.Provider;

public final class NetworkModule_ProvideWriteOffApiFactory implements Factory<WriteOffApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideWriteOffApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WriteOffApi get() {
    // Every call repeats the provider lookup and the module call, because this factory stores
    // nothing.
    return provideWriteOffApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideWriteOffApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    // Same effect as the constructor, with identical arguments.
    return new NetworkModule_ProvideWriteOffApiFactory(module, retrofitProvider);
  }

  public static WriteOffApi provideWriteOffApi(NetworkModule instance, Retrofit retrofit) {
    // A null return from the module makes this throw NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideWriteOffApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
