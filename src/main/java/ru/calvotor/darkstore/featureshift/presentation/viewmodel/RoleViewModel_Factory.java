/*
 * Creates RoleViewModel for Dagger from three providers. The shift state reaches the view model as
 * its Provider, while the account and the account storage are resolved in get() and passed as
 * values.
 */
package ru.calvotor.darkstore.featureshift.presentation.viewmodel;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.interfaces.account.IUserShift;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for RoleViewModel. Providers the view model takes are passed
 * through unresolved; the other dependencies are resolved on every get().
 */
public final class RoleViewModel_Factory implements Factory<RoleViewModel> {
  /**
   * Passed on unresolved, so no shift value is fixed when a RoleViewModel is created, and every
   * view model from this factory holds this same provider.
   */
  private final Provider<IUserShift> userShiftProvider;

  private final Provider<IAccount> accountProvider;

  private final Provider<AccountStorage> accountStorageProvider;

  public RoleViewModel_Factory(
      Provider<IUserShift> userShiftProvider,
      Provider<IAccount> accountProvider,
      Provider<AccountStorage> accountStorageProvider) {
    this.userShiftProvider = userShiftProvider;
    this.accountProvider = accountProvider;
    this.accountStorageProvider = accountStorageProvider;
  }

  @Override
  public RoleViewModel get() {
    // Constructor order is shift provider, account, account storage; the factory's constructor and
    // create take the providers in that same order.
    return new RoleViewModel(
        userShiftProvider,
        accountProvider.get(),
        accountStorageProvider.get());
  }

  public static Factory<RoleViewModel> create(
      Provider<IUserShift> userShiftProvider,
      Provider<IAccount> accountProvider,
      Provider<AccountStorage> accountStorageProvider) {
    return new RoleViewModel_Factory(userShiftProvider, accountProvider, accountStorageProvider);
  }
}
