package ru.calvotor.darkstore.featureshift.presentation.viewmodel;

import ru.calvotor.darkstore.common.interfaces.account.IUserPhoneSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PhoneReplacementViewModel. Providers the view model takes are passed
 * through unresolved; the other dependencies are resolved on every get().
 */
public final class PhoneReplacementViewModel_Factory implements Factory<PhoneReplacementViewModel> {
  private final Provider<IUserPhoneSettings> phoneSettingsProvider;

  public PhoneReplacementViewModel_Factory(
      Provider<IUserPhoneSettings> phoneSettingsProvider) {
    this.phoneSettingsProvider = phoneSettingsProvider;
  }

  @Override
  public PhoneReplacementViewModel get() {
    return new PhoneReplacementViewModel(
        phoneSettingsProvider);
  }

  public static Factory<PhoneReplacementViewModel> create(
      Provider<IUserPhoneSettings> phoneSettingsProvider) {
    return new PhoneReplacementViewModel_Factory(phoneSettingsProvider);
  }
}
