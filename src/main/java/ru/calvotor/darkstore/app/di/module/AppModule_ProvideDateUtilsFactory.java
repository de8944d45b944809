/*
 * Supplies DateUtils, built by the AppModule from a PreferencesStorage. PreferencesStorage is also
 * an input to the AccountStorage factory, so both can share one storage when the same provider is
 * given to each.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.utils.DateUtils;

import javax.inject.Provider;

public final class AppModule_ProvideDateUtilsFactory implements Factory<DateUtils> {
  private final AppModule module;

  private final Provider<PreferencesStorage> preferencesProvider;

  public AppModule_ProvideDateUtilsFactory(AppModule module,
      Provider<PreferencesStorage> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DateUtils get() {
    // The preferences are fetched from the provider on each call and passed straight to the
    // module.
    return provideDateUtils(module, preferencesProvider.get());
  }

  public static AppModule_ProvideDateUtilsFactory create(AppModule module,
      Provider<PreferencesStorage> preferencesProvider) {
    return new AppModule_ProvideDateUtilsFactory(module, preferencesProvider);
  }

  public static DateUtils provideDateUtils(AppModule instance, PreferencesStorage preferences) {
    // A null DateUtils from the module is reported as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDateUtils(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
