/*
 * Creates PhoneSettingsViewModel for Dagger. The account is resolved once per view model in get(),
 * while the phone settings go in as their Provider, so the view model chooses when to read them.
 */
package ru.calvotor.darkstore.featureshift.presentation.viewmodel;

import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.interfaces.account.IUserPhoneSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PhoneSettingsViewModel. Providers the view model takes are passed
 * through unresolved; the other dependencies are resolved on every get().
 */
public final class PhoneSettingsViewModel_Factory implements Factory<PhoneSettingsViewModel> {
  private final Provider<IAccount> accountProvider;

  private final Provider<IUserPhoneSettings> phoneSettingsProvider;

  public PhoneSettingsViewModel_Factory(
      Provider<IAccount> accountProvider,
      Provider<IUserPhoneSettings> phoneSettingsProvider) {
    this.accountProvider = accountProvider;
    this.phoneSettingsProvider = phoneSettingsProvider;
  }

  /**
   * Each call builds a new view model; all view models made by this factory share the same
   * phoneSettingsProvider object.
   */
  @Override
  public PhoneSettingsViewModel get() {
    return new PhoneSettingsViewModel(
        accountProvider.get(),
        phoneSettingsProvider);
  }

  public static Factory<PhoneSettingsViewModel> create(
      Provider<IAccount> accountProvider,
      Provider<IUserPhoneSettings> phoneSettingsProvider) {
    return new PhoneSettingsViewModel_Factory(accountProvider, phoneSettingsProvider);
  }
}
