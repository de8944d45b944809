package ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.account.IAccount;

import w3.DateFormatProvider;

/**
 * Four use-case providers are passed through unchanged. Only the account is resolved when the view
 * model is built.
 */
public final class NightlyInventoryProductQtyEditViewModel_Factory implements Factory<NightlyInventoryProductQtyEditViewModel> {
  private final DateFormatProvider fetchTaskUseCaseProvider;

  private final DateFormatProvider addProductUseCaseProvider;

  private final DateFormatProvider editProductUseCaseProvider;

  private final DateFormatProvider calculatePlannedQuantityUseCaseProvider;

  private final DateFormatProvider accountProvider;

  public NightlyInventoryProductQtyEditViewModel_Factory(
      DateFormatProvider fetchTaskUseCaseProvider,
      DateFormatProvider addProductUseCaseProvider,
      DateFormatProvider editProductUseCaseProvider,
      DateFormatProvider calculatePlannedQuantityUseCaseProvider,
      DateFormatProvider accountProvider) {
    this.fetchTaskUseCaseProvider = fetchTaskUseCaseProvider;
    this.addProductUseCaseProvider = addProductUseCaseProvider;
    this.editProductUseCaseProvider = editProductUseCaseProvider;
    this.calculatePlannedQuantityUseCaseProvider = calculatePlannedQuantityUseCaseProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public NightlyInventoryProductQtyEditViewModel get() {
    // The account is read once per get() and stays fixed for that view model. A value that is not
    // an IAccount fails the cast with ClassCastException. The other four arguments are passed on
    // without calling them.
    return newInstance(fetchTaskUseCaseProvider, addProductUseCaseProvider, editProductUseCaseProvider, calculatePlannedQuantityUseCaseProvider, (IAccount) accountProvider.get());
  }

  public static NightlyInventoryProductQtyEditViewModel_Factory create(
      DateFormatProvider fetchTaskUseCaseProvider,
      DateFormatProvider addProductUseCaseProvider,
      DateFormatProvider editProductUseCaseProvider,
      DateFormatProvider calculatePlannedQuantityUseCaseProvider,
      DateFormatProvider accountProvider) {
    return new NightlyInventoryProductQtyEditViewModel_Factory(fetchTaskUseCaseProvider, addProductUseCaseProvider, editProductUseCaseProvider, calculatePlannedQuantityUseCaseProvider, accountProvider);
  }

  /**
   * The first four parameters share one type, so reordering them still compiles and wires the
   * wrong dependency. Only the account has a type that would catch a mismatch.
   */
  public static NightlyInventoryProductQtyEditViewModel newInstance(
      DateFormatProvider fetchTaskUseCase, DateFormatProvider addProductUseCase,
      DateFormatProvider editProductUseCase,
      DateFormatProvider calculatePlannedQuantityUseCase, IAccount account) {
    return new NightlyInventoryProductQtyEditViewModel(fetchTaskUseCase, addProductUseCase, editProductUseCase, calculatePlannedQuantityUseCase, account);
  }
}
