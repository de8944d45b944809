/*
 * Exposes the Gson instance built by UtilsModule.provideGson, with no dependencies besides the
 * module.
 */
package ru.calvotor.darkstore.app.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvideGsonFactory implements Factory<Gson> {
  private final UtilsModule module;

  public UtilsModule_ProvideGsonFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static UtilsModule_ProvideGsonFactory create(UtilsModule module) {
    return new UtilsModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(UtilsModule instance) {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // Gson.
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
