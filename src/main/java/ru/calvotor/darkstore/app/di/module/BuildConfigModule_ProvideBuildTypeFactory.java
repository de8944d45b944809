/*
 * Supplies the build type String from BuildConfigModule: get() delegates to the static
 * provideBuildType, which calls the module and throws NullPointerException on a null result.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuildConfigModule_ProvideBuildTypeFactory implements Factory {
  private final BuildConfigModule module;

  public BuildConfigModule_ProvideBuildTypeFactory(BuildConfigModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Each call reaches the module again; the factory stores nothing beyond the module reference.
    return provideBuildType(module);
  }

  public static BuildConfigModule_ProvideBuildTypeFactory create(BuildConfigModule module) {
    return new BuildConfigModule_ProvideBuildTypeFactory(module);
  }

  public static String provideBuildType(BuildConfigModule module) {
    return Preconditions.checkNotNull(module.provideBuildType(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
