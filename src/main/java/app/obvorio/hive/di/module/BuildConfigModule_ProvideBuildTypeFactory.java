/*
 * Supplies the build type String from BuildConfigModule.provideBuildType, which takes no
 * dependencies.
 */
package app.obvorio.hive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuildConfigModule_ProvideBuildTypeFactory implements Factory<String> {
  private final BuildConfigModule module;

  public BuildConfigModule_ProvideBuildTypeFactory(BuildConfigModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null build type throws a NullPointerException with this message rather than being
    // injected.
    return Preconditions.checkNotNull(module.provideBuildType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(BuildConfigModule module) {
    return new BuildConfigModule_ProvideBuildTypeFactory(module);
  }
}
