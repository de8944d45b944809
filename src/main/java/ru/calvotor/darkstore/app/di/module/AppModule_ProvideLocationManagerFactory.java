/*
 * Supplies an Android LocationManager through AppModule: get() reads a Context from
 * contextProvider and passes it to the static provideLocationManager. That method calls the module
 * and fails with NullPointerException on a null result.
 */
package ru.calvotor.darkstore.app.di.module;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLocationManagerFactory implements Factory {
  private final AppModule module;

  private final Provider contextProvider;

  public AppModule_ProvideLocationManagerFactory(AppModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    return provideLocationManager(module, (Context) contextProvider.get());
  }

  public static AppModule_ProvideLocationManagerFactory create(AppModule module,
      Provider contextProvider) {
    return new AppModule_ProvideLocationManagerFactory(module, contextProvider);
  }

  public static LocationManager provideLocationManager(AppModule module, Context context) {
    // A null from module.provideLocationManager is never passed on; the checkNotNull message names
    // the non-@Nullable rule, so the failing binding shows in the stack trace.
    return Preconditions.checkNotNull(module.provideLocationManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
