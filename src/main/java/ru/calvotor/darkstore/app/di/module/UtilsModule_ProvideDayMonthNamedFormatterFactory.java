/*
 * Hands out the SimpleDateFormat returned by UtilsModule.provideDayMonthNamedFormatter, taking no
 * inputs other than the module itself.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

public final class UtilsModule_ProvideDayMonthNamedFormatterFactory implements Factory<SimpleDateFormat> {
  private final UtilsModule module;

  public UtilsModule_ProvideDayMonthNamedFormatterFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public SimpleDateFormat get() {
    // Nothing is cached: each call asks the module again. Whether callers share one formatter
    // instance depends on the module method or on a wrapping provider.
    return provideDayMonthNamedFormatter(module);
  }

  public static UtilsModule_ProvideDayMonthNamedFormatterFactory create(UtilsModule module) {
    return new UtilsModule_ProvideDayMonthNamedFormatterFactory(module);
  }

  public static SimpleDateFormat provideDayMonthNamedFormatter(UtilsModule instance) {
    return Preconditions.checkNotNull(instance.provideDayMonthNamedFormatter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
