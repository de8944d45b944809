/*
 * Supplies NightlyInventoryDiscrepancyQtyEditViewModel to Dagger from one Provider for the edit
 * step and one for the account. The edit Provider reaches the view model unresolved. The account
 * Provider is resolved on every get(), and the resulting IAccount is passed in.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.account.IAccount;

import javax.inject.Provider;

public final class NightlyInventoryDiscrepancyQtyEditViewModel_Factory implements Factory<NightlyInventoryDiscrepancyQtyEditViewModel> {
  private final Provider editDiscrepancyProvider;

  private final Provider accountProvider;

  public NightlyInventoryDiscrepancyQtyEditViewModel_Factory(
      Provider editDiscrepancyProvider,
      Provider accountProvider) {
    this.editDiscrepancyProvider = editDiscrepancyProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public NightlyInventoryDiscrepancyQtyEditViewModel get() {
    // The raw Provider returns Object, so the cast is required; a provider that yields anything
    // other than an IAccount fails here with ClassCastException, before any view model exists.
    return newInstance(editDiscrepancyProvider, (IAccount) accountProvider.get());
  }

  public static NightlyInventoryDiscrepancyQtyEditViewModel_Factory create(
      Provider editDiscrepancyProvider,
      Provider accountProvider) {
    return new NightlyInventoryDiscrepancyQtyEditViewModel_Factory(editDiscrepancyProvider, accountProvider);
  }

  public static NightlyInventoryDiscrepancyQtyEditViewModel newInstance(
      Provider editDiscrepancy, IAccount account) {
    return new NightlyInventoryDiscrepancyQtyEditViewModel(editDiscrepancy, account);
  }
}
