/*
 * Produces ShiftApi from a Retrofit supplied by a provider, delegating construction to
 * NetworkModule.provideShiftApi and rejecting null.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.featureshift.data.ShiftApi;

import javax.inject.Provider;

public final class NetworkModule_ProvideShiftApiFactory implements Factory<ShiftApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideShiftApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShiftApi get() {
    // Resolution happens per call, so the Retrofit provider must be usable whenever ShiftApi is
    // requested, not just when this factory is created.
    return provideShiftApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideShiftApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideShiftApiFactory(module, retrofitProvider);
  }

  public static ShiftApi provideShiftApi(NetworkModule instance, Retrofit retrofit) {
    // A null ShiftApi from the module throws NullPointerException here.
    return Preconditions.checkNotNull(instance.provideShiftApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
