/*
 * Returns the SimpleDateFormat produced by UtilsModule.provideFullTimeDateFormatter; the module is
 * its only dependency.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

public final class UtilsModule_ProvideFullTimeDateFormatterFactory implements Factory<SimpleDateFormat> {
  private final UtilsModule module;

  public UtilsModule_ProvideFullTimeDateFormatterFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public SimpleDateFormat get() {
    // No instance is remembered here: every call goes back to the module, so whether callers share
    // a formatter depends on the module or on scoping around this factory.
    return provideFullTimeDateFormatter(module);
  }

  public static UtilsModule_ProvideFullTimeDateFormatterFactory create(UtilsModule module) {
    return new UtilsModule_ProvideFullTimeDateFormatterFactory(module);
  }

  public static SimpleDateFormat provideFullTimeDateFormatter(UtilsModule instance) {
    return Preconditions.checkNotNull(instance.provideFullTimeDateFormatter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
