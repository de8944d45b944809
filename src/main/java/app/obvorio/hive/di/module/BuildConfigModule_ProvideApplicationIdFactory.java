/*
 * Supplies the application id String from BuildConfigModule.provideApplicationId, which takes no
 * dependencies.
 */
package app.obvorio.hive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuildConfigModule_ProvideApplicationIdFactory implements Factory<String> {
  private final BuildConfigModule module;

  public BuildConfigModule_ProvideApplicationIdFactory(BuildConfigModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null id throws a NullPointerException with this message rather than being injected.
    return Preconditions.checkNotNull(module.provideApplicationId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(BuildConfigModule module) {
    return new BuildConfigModule_ProvideApplicationIdFactory(module);
  }
}
