/*
 * Exposes the SimpleDateFormat from UtilsModule.provideDefaultDateFormatter, with the module as
 * its sole input.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

public final class UtilsModule_ProvideDefaultDateFormatterFactory implements Factory<SimpleDateFormat> {
  private final UtilsModule module;

  public UtilsModule_ProvideDefaultDateFormatterFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public SimpleDateFormat get() {
    // Each get() delegates anew to the module, so this factory itself never keeps or reuses a
    // formatter between calls.
    return provideDefaultDateFormatter(module);
  }

  public static UtilsModule_ProvideDefaultDateFormatterFactory create(UtilsModule module) {
    return new UtilsModule_ProvideDefaultDateFormatterFactory(module);
  }

  public static SimpleDateFormat provideDefaultDateFormatter(UtilsModule instance) {
    return Preconditions.checkNotNull(instance.provideDefaultDateFormatter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
