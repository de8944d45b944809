/*
 * Returns the SimpleDateFormat given by UtilsModule.provideSecodsTimeFormatter, with only the
 * module as input.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

public final class UtilsModule_ProvideSecodsTimeFormatterFactory implements Factory<SimpleDateFormat> {
  private final UtilsModule module;

  public UtilsModule_ProvideSecodsTimeFormatterFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public SimpleDateFormat get() {
    return provideSecodsTimeFormatter(module);
  }

  public static UtilsModule_ProvideSecodsTimeFormatterFactory create(UtilsModule module) {
    return new UtilsModule_ProvideSecodsTimeFormatterFactory(module);
  }

  public static SimpleDateFormat provideSecodsTimeFormatter(UtilsModule instance) {
    // A null from provideSecodsTimeFormatter raises NullPointerException with this message.
    // Otherwise the module's formatter is passed through as is.
    return Preconditions.checkNotNull(instance.provideSecodsTimeFormatter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
