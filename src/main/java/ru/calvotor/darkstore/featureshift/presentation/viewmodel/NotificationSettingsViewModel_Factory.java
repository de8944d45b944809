/*
 * Creates NotificationSettingsViewModel for Dagger. Neither constructor parameter takes a
 * Provider, so get() resolves the theme utilities and the preferences storage on each call and
 * passes the results as values.
 */
package ru.calvotor.darkstore.featureshift.presentation.viewmodel;

import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.coreui.utils.ThemeUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for NotificationSettingsViewModel. Providers the view model takes are passed
 * through unresolved; the other dependencies are resolved on every get().
 */
public final class NotificationSettingsViewModel_Factory implements Factory<NotificationSettingsViewModel> {
  private final Provider<ThemeUtils> themeUtilsProvider;

  private final Provider<PreferencesStorage> preferenceProvider;

  public NotificationSettingsViewModel_Factory(
      Provider<ThemeUtils> themeUtilsProvider,
      Provider<PreferencesStorage> preferenceProvider) {
    this.themeUtilsProvider = themeUtilsProvider;
    this.preferenceProvider = preferenceProvider;
  }

  /**
   * Arguments follow the constructor's order, theme utilities first and preferences storage
   * second; since the two types differ, swapping them would not compile.
   */
  @Override
  public NotificationSettingsViewModel get() {
    return new NotificationSettingsViewModel(
        themeUtilsProvider.get(),
        preferenceProvider.get());
  }

  public static Factory<NotificationSettingsViewModel> create(
      Provider<ThemeUtils> themeUtilsProvider,
      Provider<PreferencesStorage> preferenceProvider) {
    return new NotificationSettingsViewModel_Factory(themeUtilsProvider, preferenceProvider);
  }
}
