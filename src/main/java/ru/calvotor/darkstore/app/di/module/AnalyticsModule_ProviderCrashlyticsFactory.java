/*
 * Supplies the CrashlyticsLogger from the AnalyticsModule's providerCrashlytics method, which
 * takes no dependencies. This is the same type that the Analytics factory takes as one of its
 * inputs.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.common.interfaces.CrashlyticsLogger;

public final class AnalyticsModule_ProviderCrashlyticsFactory implements Factory<CrashlyticsLogger> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProviderCrashlyticsFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public CrashlyticsLogger get() {
    return providerCrashlytics(module);
  }

  public static AnalyticsModule_ProviderCrashlyticsFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProviderCrashlyticsFactory(module);
  }

  public static CrashlyticsLogger providerCrashlytics(AnalyticsModule instance) {
    // The module's result is returned as is unless it is null, in which case a
    // NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(instance.providerCrashlytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
