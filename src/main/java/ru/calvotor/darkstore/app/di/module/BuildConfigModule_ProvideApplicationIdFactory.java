/*
 * Supplies the application id String from BuildConfigModule: get() delegates to the static
 * provideApplicationId, which calls the module and throws NullPointerException if the module
 * returns null.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuildConfigModule_ProvideApplicationIdFactory implements Factory {
  private final BuildConfigModule module;

  public BuildConfigModule_ProvideApplicationIdFactory(BuildConfigModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideApplicationId(module);
  }

  public static BuildConfigModule_ProvideApplicationIdFactory create(BuildConfigModule module) {
    return new BuildConfigModule_ProvideApplicationIdFactory(module);
  }

  public static String provideApplicationId(BuildConfigModule module) {
    // Only null is rejected here; the string is returned exactly as the module gives it.
    return Preconditions.checkNotNull(module.provideApplicationId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
