/*
 * Supplies NightlyInventorySecondPassTabsViewModel to Dagger from seven Providers. Six of them
 * flow through get() and newInstance() unresolved: task fetch, finding a product by barcode,
 * starting and finishing the nightly inventory task, and the two quantity calculations. The
 * seventh, the user shift, is resolved on each get() and passed as an IUserShift. create() only
 * wraps the constructor and adds no behaviour of its own.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.account.IUserShift;

import javax.inject.Provider;

public final class NightlyInventorySecondPassTabsViewModel_Factory implements Factory<NightlyInventorySecondPassTabsViewModel> {
  private final Provider fetchTaskUseCaseProvider;

  private final Provider findProductByBarcodeProvider;

  private final Provider startNightlyInventoryTaskProvider;

  private final Provider finishNightlyInventoryTaskProvider;

  private final Provider calculatePreviouslyCountedQuantitiesProvider;

  private final Provider calculatePlannedQuantityUseCaseProvider;

  /**
   * Unlike the other six fields, this Provider is called inside get(), so the view model receives
   * the IUserShift it returns rather than the Provider.
   */
  private final Provider userShiftProvider;

  public NightlyInventorySecondPassTabsViewModel_Factory(
      Provider fetchTaskUseCaseProvider,
      Provider findProductByBarcodeProvider,
      Provider startNightlyInventoryTaskProvider,
      Provider finishNightlyInventoryTaskProvider,
      Provider calculatePreviouslyCountedQuantitiesProvider,
      Provider calculatePlannedQuantityUseCaseProvider,
      Provider userShiftProvider) {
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
    // Seven arguments go in constructor order. The cast is needed because userShiftProvider is
    // raw, and an object that is not an IUserShift raises ClassCastException here.
    return newInstance(fetchTaskUseCaseProvider, findProductByBarcodeProvider, startNightlyInventoryTaskProvider, finishNightlyInventoryTaskProvider, calculatePreviouslyCountedQuantitiesProvider, calculatePlannedQuantityUseCaseProvider, (IUserShift) userShiftProvider.get());
  }

  public static NightlyInventorySecondPassTabsViewModel_Factory create(
      Provider fetchTaskUseCaseProvider,
      Provider findProductByBarcodeProvider,
      Provider startNightlyInventoryTaskProvider,
      Provider finishNightlyInventoryTaskProvider,
      Provider calculatePreviouslyCountedQuantitiesProvider,
      Provider calculatePlannedQuantityUseCaseProvider,
      Provider userShiftProvider) {
    return new NightlyInventorySecondPassTabsViewModel_Factory(fetchTaskUseCaseProvider, findProductByBarcodeProvider, startNightlyInventoryTaskProvider, finishNightlyInventoryTaskProvider, calculatePreviouslyCountedQuantitiesProvider, calculatePlannedQuantityUseCaseProvider, userShiftProvider);
  }

  /**
   * The last parameter is named shift here but is filled from userShiftProvider in get(). The two
   * calculation Providers are separate arguments of the same raw type, so keeping them in order
   * matters: the compiler cannot tell them apart.
   */
  public static NightlyInventorySecondPassTabsViewModel newInstance(
      Provider fetchTaskUseCase, Provider findProductByBarcode,
      Provider startNightlyInventoryTask,
      Provider finishNightlyInventoryTask,
      Provider calculatePreviouslyCountedQuantities,
      Provider calculatePlannedQuantityUseCase, IUserShift shift) {
    return new NightlyInventorySecondPassTabsViewModel(fetchTaskUseCase, findProductByBarcode, startNightlyInventoryTask, finishNightlyInventoryTask, calculatePreviouslyCountedQuantities, calculatePlannedQuantityUseCase, shift);
  }
}
