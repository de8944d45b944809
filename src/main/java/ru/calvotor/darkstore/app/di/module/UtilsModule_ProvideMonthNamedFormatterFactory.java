/*
 * Returns the SimpleDateFormat given by UtilsModule.provideMonthNamedFormatter, with only the
 * module as input.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

public final class UtilsModule_ProvideMonthNamedFormatterFactory implements Factory<SimpleDateFormat> {
  private final UtilsModule module;

  public UtilsModule_ProvideMonthNamedFormatterFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public SimpleDateFormat get() {
    // Each call asks the module again, so this factory itself never holds on to a formatter
    // between calls.
    return provideMonthNamedFormatter(module);
  }

  public static UtilsModule_ProvideMonthNamedFormatterFactory create(UtilsModule module) {
    return new UtilsModule_ProvideMonthNamedFormatterFactory(module);
  }

  public static SimpleDateFormat provideMonthNamedFormatter(UtilsModule instance) {
    return Preconditions.checkNotNull(instance.provideMonthNamedFormatter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
