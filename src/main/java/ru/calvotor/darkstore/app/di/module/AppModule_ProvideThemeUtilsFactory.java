/*
 * Supplies ThemeUtils from AppModule given a PreferencesStorage: get() takes the storage from
 * preferencesProvider and passes it to the static provideThemeUtils. That method calls the module
 * and throws NullPointerException on a null result.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.coreui.utils.ThemeUtils;

import javax.inject.Provider;

public final class AppModule_ProvideThemeUtilsFactory implements Factory {
  private final AppModule module;

  private final Provider preferencesProvider;

  public AppModule_ProvideThemeUtilsFactory(AppModule module,
      Provider preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ThemeUtils get() {
    // The cast is the only type check on the raw provider; a wrong binding fails here with
    // ClassCastException, not when the factory is created.
    return provideThemeUtils(module, (PreferencesStorage) preferencesProvider.get());
  }

  public static AppModule_ProvideThemeUtilsFactory create(AppModule module,
      Provider preferencesProvider) {
    return new AppModule_ProvideThemeUtilsFactory(module, preferencesProvider);
  }

  public static ThemeUtils provideThemeUtils(AppModule module, PreferencesStorage preferences) {
    return Preconditions.checkNotNull(module.provideThemeUtils(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
