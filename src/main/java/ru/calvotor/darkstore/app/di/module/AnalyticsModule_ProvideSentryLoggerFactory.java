/*
 * Supplies a SentryLogger directly from the AnalyticsModule, with no other inputs. get() and the
 * static provideSentryLogger do the same work; the static form is for callers that already hold a
 * module.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.common.interfaces.SentryLogger;

public final class AnalyticsModule_ProvideSentryLoggerFactory implements Factory<SentryLogger> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideSentryLoggerFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public SentryLogger get() {
    return provideSentryLogger(module);
  }

  public static AnalyticsModule_ProvideSentryLoggerFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideSentryLoggerFactory(module);
  }

  public static SentryLogger provideSentryLogger(AnalyticsModule instance) {
    // Only null is rejected here, by raising a NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideSentryLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
