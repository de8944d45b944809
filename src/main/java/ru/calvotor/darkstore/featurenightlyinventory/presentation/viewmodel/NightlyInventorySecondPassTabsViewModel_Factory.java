package ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.account.IUserShift;

import w3.DateFormatProvider;

/**
 * Builds the second-pass tabs view model. Six providers are passed through, and the user shift is
 * resolved on each get().
 */
public final class NightlyInventorySecondPassTabsViewModel_Factory implements Factory<NightlyInventorySecondPassTabsViewModel> {
  private final DateFormatProvider fetchTaskUseCaseProvider;

  private final DateFormatProvider findProductByBarcodeProvider;

  private final DateFormatProvider startNightlyInventoryTaskProvider;

  private final DateFormatProvider finishNightlyInventoryTaskProvider;

  private final DateFormatProvider calculatePreviouslyCountedQuantitiesProvider;

  private final DateFormatProvider calculatePlannedQuantityUseCaseProvider;

  private final DateFormatProvider userShiftProvider;

  public NightlyInventorySecondPassTabsViewModel_Factory(
      DateFormatProvider fetchTaskUseCaseProvider,
      DateFormatProvider findProductByBarcodeProvider,
      DateFormatProvider startNightlyInventoryTaskProvider,
      DateFormatProvider finishNightlyInventoryTaskProvider,
      DateFormatProvider calculatePreviouslyCountedQuantitiesProvider,
      DateFormatProvider calculatePlannedQuantityUseCaseProvider,
      DateFormatProvider userShiftProvider) {
    this.fetchTaskUseCaseProvider = fetchTaskUseCaseProvider;
    this.findProductByBarcodeProvider = findProductByBarcodeProvider;
    this.startNightlyInventoryTaskProvider = startNightlyInventoryTaskProvider;
    this.finishNightlyInventoryTaskProvider = finishNightlyInventoryTaskProvider;
    this.calculatePreviouslyCountedQuantitiesProvider = calculatePreviouslyCountedQuantitiesProvider;
    this.calculatePlannedQuantityUseCaseProvider = calculatePlannedQuantityUseCaseProvider;
    this.userShiftProvider = userShiftProvider;
  }

  @Override
  public NightlyInventorySecondPassTabsViewModel get() {
    // userShiftProvider.get() runs here, once per view model, and the result is cast to
    // IUserShift. Any other type throws ClassCastException. The remaining six arguments are handed
    // over as providers.
    return newInstance(fetchTaskUseCaseProvider, findProductByBarcodeProvider, startNightlyInventoryTaskProvider, finishNightlyInventoryTaskProvider, calculatePreviouslyCountedQuantitiesProvider, calculatePlannedQuantityUseCaseProvider, (IUserShift) userShiftProvider.get());
  }

  public static NightlyInventorySecondPassTabsViewModel_Factory create(
      DateFormatProvider fetchTaskUseCaseProvider,
      DateFormatProvider findProductByBarcodeProvider,
      DateFormatProvider startNightlyInventoryTaskProvider,
      DateFormatProvider finishNightlyInventoryTaskProvider,
      DateFormatProvider calculatePreviouslyCountedQuantitiesProvider,
      DateFormatProvider calculatePlannedQuantityUseCaseProvider,
      DateFormatProvider userShiftProvider) {
    return new NightlyInventorySecondPassTabsViewModel_Factory(fetchTaskUseCaseProvider, findProductByBarcodeProvider, startNightlyInventoryTaskProvider, finishNightlyInventoryTaskProvider, calculatePreviouslyCountedQuantitiesProvider, calculatePlannedQuantityUseCaseProvider, userShiftProvider);
  }

  /**
   * Six same-typed parameters come before the shift. A swapped pair, such as the two calculate
   * providers or the start and finish providers, still compiles and silently swaps behaviour.
   */
  public static NightlyInventorySecondPassTabsViewModel newInstance(
      DateFormatProvider fetchTaskUseCase, DateFormatProvider findProductByBarcode,
      DateFormatProvider startNightlyInventoryTask,
      DateFormatProvider finishNightlyInventoryTask,
      DateFormatProvider calculatePreviouslyCountedQuantities,
      DateFormatProvider calculatePlannedQuantityUseCase, IUserShift shift) {
    return new NightlyInventorySecondPassTabsViewModel(fetchTaskUseCase, findProductByBarcode, startNightlyInventoryTask, finishNightlyInventoryTask, calculatePreviouslyCountedQuantities, calculatePlannedQuantityUseCase, shift);
  }
}
