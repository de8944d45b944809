/*
 * Builds SupplyPackageInfoViewModel instances for Dagger. Two dependencies reach the view model as
 * providers, while the account is resolved from its provider on every get() and passed as an
 * IAccount value.
 */
package ru.calvotor.darkstore.featuresupply.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.account.IAccount;

import javax.inject.Provider;

public final class SupplyPackageInfoViewModel_Factory implements Factory<SupplyPackageInfoViewModel> {
  private final Provider getTaskUseCaseProvider;

  private final Provider removeUserFromTaskUseCaseProvider;

  /**
   * Unlike the other two fields, this provider is opened by get() rather than handed over.
   */
  private final Provider accountProvider;

  public SupplyPackageInfoViewModel_Factory(Provider getTaskUseCaseProvider,
      Provider removeUserFromTaskUseCaseProvider,
      Provider accountProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.removeUserFromTaskUseCaseProvider = removeUserFromTaskUseCaseProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public SupplyPackageInfoViewModel get() {
    // The cast fails with ClassCastException if accountProvider yields something other than an
    // IAccount, since the raw Provider type gives no compile-time check; one account is fetched
    // per view model.
    return newInstance(getTaskUseCaseProvider, removeUserFromTaskUseCaseProvider, (IAccount) accountProvider.get());
  }

  public static SupplyPackageInfoViewModel_Factory create(
      Provider getTaskUseCaseProvider,
      Provider removeUserFromTaskUseCaseProvider,
      Provider accountProvider) {
    return new SupplyPackageInfoViewModel_Factory(getTaskUseCaseProvider, removeUserFromTaskUseCaseProvider, accountProvider);
  }

  public static SupplyPackageInfoViewModel newInstance(Provider getTaskUseCase,
      Provider removeUserFromTaskUseCase, IAccount account) {
    return new SupplyPackageInfoViewModel(getTaskUseCase, removeUserFromTaskUseCase, account);
  }
}
