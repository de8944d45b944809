/*
 * Supplies a CrashlyticsLogger by calling AnalyticsModule.providerCrashlytics, which takes no
 * arguments, so the module is the only state held.
 */
package app.obvorio.hive.di.module;

import app.obvorio.common.interfaces.CrashlyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProviderCrashlyticsFactory implements Factory<CrashlyticsLogger> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProviderCrashlyticsFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public CrashlyticsLogger get() {
    // Each call goes back to the module; a null return throws a NullPointerException instead of
    // reaching the caller.
    return Preconditions.checkNotNull(module.providerCrashlytics(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CrashlyticsLogger> create(AnalyticsModule module) {
    return new AnalyticsModule_ProviderCrashlyticsFactory(module);
  }
}
