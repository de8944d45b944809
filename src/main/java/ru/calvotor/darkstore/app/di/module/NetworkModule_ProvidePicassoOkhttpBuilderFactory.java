/*
 * Returns the OkHttpClient from NetworkModule.providePicassoOkhttpBuilder. That method takes no
 * inputs, so this factory depends only on the module instance. Although the method name says
 * Builder, the bound type is a finished OkHttpClient.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidePicassoOkhttpBuilderFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public NetworkModule_ProvidePicassoOkhttpBuilderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return providePicassoOkhttpBuilder(module);
  }

  public static NetworkModule_ProvidePicassoOkhttpBuilderFactory create(NetworkModule module) {
    return new NetworkModule_ProvidePicassoOkhttpBuilderFactory(module);
  }

  public static OkHttpClient providePicassoOkhttpBuilder(NetworkModule instance) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(instance.providePicassoOkhttpBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
