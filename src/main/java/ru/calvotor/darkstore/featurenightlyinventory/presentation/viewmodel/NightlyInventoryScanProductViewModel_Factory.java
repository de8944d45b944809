package ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.account.IAccount;

import w3.DateFormatProvider;

/**
 * Each get() builds a new scan view model from five providers passed through as they are, plus one
 * account read at creation time.
 */
public final class NightlyInventoryScanProductViewModel_Factory implements Factory<NightlyInventoryScanProductViewModel> {
  private final DateFormatProvider fetchTaskUseCaseProvider;

  private final DateFormatProvider startTaskUseCaseProvider;

  private final DateFormatProvider findProductByBarcodeUseCaseProvider;

  private final DateFormatProvider getProductByIdUseCaseProvider;

  private final DateFormatProvider calculatePreviouslyCountedQuantitiesProvider;

  private final DateFormatProvider accountProvider;

  public NightlyInventoryScanProductViewModel_Factory(
      DateFormatProvider fetchTaskUseCaseProvider,
      DateFormatProvider startTaskUseCaseProvider,
      DateFormatProvider findProductByBarcodeUseCaseProvider,
      DateFormatProvider getProductByIdUseCaseProvider,
      DateFormatProvider calculatePreviouslyCountedQuantitiesProvider,
      DateFormatProvider accountProvider) {
    this.fetchTaskUseCaseProvider = fetchTaskUseCaseProvider;
    this.startTaskUseCaseProvider = startTaskUseCaseProvider;
    this.findProductByBarcodeUseCaseProvider = findProductByBarcodeUseCaseProvider;
    this.getProductByIdUseCaseProvider = getProductByIdUseCaseProvider;
    this.calculatePreviouslyCountedQuantitiesProvider = calculatePreviouslyCountedQuantitiesProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public NightlyInventoryScanProductViewModel get() {
    // The account is taken from its provider now, so a later change in what accountProvider
    // returns never reaches an existing view model. A value that is not an IAccount throws
    // ClassCastException at this cast.
    return newInstance(fetchTaskUseCaseProvider, startTaskUseCaseProvider, findProductByBarcodeUseCaseProvider, getProductByIdUseCaseProvider, calculatePreviouslyCountedQuantitiesProvider, (IAccount) accountProvider.get());
  }

  public static NightlyInventoryScanProductViewModel_Factory create(
      DateFormatProvider fetchTaskUseCaseProvider,
      DateFormatProvider startTaskUseCaseProvider,
      DateFormatProvider findProductByBarcodeUseCaseProvider,
      DateFormatProvider getProductByIdUseCaseProvider,
      DateFormatProvider calculatePreviouslyCountedQuantitiesProvider,
      DateFormatProvider accountProvider) {
    return new NightlyInventoryScanProductViewModel_Factory(fetchTaskUseCaseProvider, startTaskUseCaseProvider, findProductByBarcodeUseCaseProvider, getProductByIdUseCaseProvider, calculatePreviouslyCountedQuantitiesProvider, accountProvider);
  }

  /**
   * The first five parameters have one type. Their order must match the view model constructor
   * exactly, because the compiler cannot tell them apart.
   */
  public static NightlyInventoryScanProductViewModel newInstance(
      DateFormatProvider fetchTaskUseCase, DateFormatProvider startTaskUseCase,
      DateFormatProvider findProductByBarcodeUseCase,
      DateFormatProvider getProductByIdUseCase,
      DateFormatProvider calculatePreviouslyCountedQuantities,
      IAccount account) {
    return new NightlyInventoryScanProductViewModel(fetchTaskUseCase, startTaskUseCase, findProductByBarcodeUseCase, getProductByIdUseCase, calculatePreviouslyCountedQuantities, account);
  }
}
