/*
 * Supplies a FusedLocationProviderClient to Dagger: get() pulls a Context from contextProvider and
 * passes it with the held AppModule to the static provideFusedLocationProviderClient, which calls
 * the module method and rejects a null result with a NullPointerException. No instance is kept, so
 * each get() call goes through the module again.
 */
package ru.calvotor.darkstore.app.di.module;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFusedLocationProviderClientFactory implements Factory {
  private final AppModule module;

  private final Provider contextProvider;

  public AppModule_ProvideFusedLocationProviderClientFactory(AppModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    // The cast holds only if contextProvider yields a Context; any other type fails here with
    // ClassCastException, not when the factory is constructed.
    return provideFusedLocationProviderClient(module, (Context) contextProvider.get());
  }

  public static AppModule_ProvideFusedLocationProviderClientFactory create(AppModule module,
      Provider contextProvider) {
    return new AppModule_ProvideFusedLocationProviderClientFactory(module, contextProvider);
  }

  public static FusedLocationProviderClient provideFusedLocationProviderClient(AppModule module,
      Context context) {
    return Preconditions.checkNotNull(module.provideFusedLocationProviderClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
