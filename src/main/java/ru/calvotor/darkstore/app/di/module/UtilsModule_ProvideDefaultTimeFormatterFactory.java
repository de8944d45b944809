/*
 * Exposes the SimpleDateFormat from UtilsModule.provideDefaultTimeFormatter, needing nothing but
 * the module.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

public final class UtilsModule_ProvideDefaultTimeFormatterFactory implements Factory<SimpleDateFormat> {
  private final UtilsModule module;

  public UtilsModule_ProvideDefaultTimeFormatterFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public SimpleDateFormat get() {
    return provideDefaultTimeFormatter(module);
  }

  public static UtilsModule_ProvideDefaultTimeFormatterFactory create(UtilsModule module) {
    return new UtilsModule_ProvideDefaultTimeFormatterFactory(module);
  }

  public static SimpleDateFormat provideDefaultTimeFormatter(UtilsModule instance) {
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message. Otherwise its formatter is returned unchanged, with no caching in this class.
    return Preconditions.checkNotNull(instance.provideDefaultTimeFormatter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
