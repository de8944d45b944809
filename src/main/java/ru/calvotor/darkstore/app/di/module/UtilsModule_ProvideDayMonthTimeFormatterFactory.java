/*
 * Returns the SimpleDateFormat built by UtilsModule.provideDayMonthTimeFormatter; the module is
 * its only dependency.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

public final class UtilsModule_ProvideDayMonthTimeFormatterFactory implements Factory<SimpleDateFormat> {
  private final UtilsModule module;

  public UtilsModule_ProvideDayMonthTimeFormatterFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public SimpleDateFormat get() {
    return provideDayMonthTimeFormatter(module);
  }

  public static UtilsModule_ProvideDayMonthTimeFormatterFactory create(UtilsModule module) {
    return new UtilsModule_ProvideDayMonthTimeFormatterFactory(module);
  }

  /**
   * Static entry point for callers that already hold the module. A null result raises
   * NullPointerException with the message below, and each call reaches the module afresh.
   */
  public static SimpleDateFormat provideDayMonthTimeFormatter(UtilsModule instance) {
    return Preconditions.checkNotNull(instance.provideDayMonthTimeFormatter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
