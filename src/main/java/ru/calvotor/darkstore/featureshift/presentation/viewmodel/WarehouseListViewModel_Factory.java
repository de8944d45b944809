/*
 * Builds a new WarehouseListViewModel for Dagger on each get() from three providers held in final
 * fields. The static create only wraps the providers and resolves nothing, so no account or
 * storage lookup happens until get() is called. Nothing is cached: a second get() asks the account
 * and storage providers again and returns a separate view model.
 */
package ru.calvotor.darkstore.featureshift.presentation.viewmodel;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.interfaces.account.IUserShift;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for WarehouseListViewModel. Providers the view model takes are passed
 * through unresolved; the other dependencies are resolved on every get().
 */
public final class WarehouseListViewModel_Factory implements Factory<WarehouseListViewModel> {
  private final Provider<IAccount> accountProvider;

  private final Provider<IUserShift> userShiftProvider;

  private final Provider<AccountStorage> accountStorageProvider;

  public WarehouseListViewModel_Factory(
      Provider<IAccount> accountProvider,
      Provider<IUserShift> userShiftProvider,
      Provider<AccountStorage> accountStorageProvider) {
    this.accountProvider = accountProvider;
    this.userShiftProvider = userShiftProvider;
    this.accountStorageProvider = accountStorageProvider;
  }

  @Override
  public WarehouseListViewModel get() {
    // Arguments follow the view model constructor order: resolved account, then the shift Provider
    // object itself rather than an IUserShift, then resolved storage; swapping the middle argument
    // for userShiftProvider.get() would not match that constructor's parameter type.
    return new WarehouseListViewModel(
        accountProvider.get(),
        userShiftProvider,
        accountStorageProvider.get());
  }

  public static Factory<WarehouseListViewModel> create(
      Provider<IAccount> accountProvider,
      Provider<IUserShift> userShiftProvider,
      Provider<AccountStorage> accountStorageProvider) {
    return new WarehouseListViewModel_Factory(accountProvider, userShiftProvider, accountStorageProvider);
  }
}
