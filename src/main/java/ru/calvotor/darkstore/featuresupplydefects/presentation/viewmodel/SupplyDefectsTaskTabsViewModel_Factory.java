package ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel;

import dagger.internal.Factory;

import w3.DateFormatProvider;

/**
 * Passes five use-case providers straight to SupplyDefectsTaskTabsViewModel. None is resolved, so
 * this factory never calls their get().
 */
public final class SupplyDefectsTaskTabsViewModel_Factory implements Factory<SupplyDefectsTaskTabsViewModel> {
  private final DateFormatProvider getTaskFlowUseCaseProvider;

  private final DateFormatProvider fetchTaskUseCaseProvider;

  private final DateFormatProvider startTaskUseCaseProvider;

  private final DateFormatProvider finishTaskUseCaseProvider;

  private final DateFormatProvider calibrateWeightProductUseCaseProvider;

  /**
   * All parameters share one declared type. Keep this order identical in create() and
   * newInstance(), since a swap compiles.
   */
  public SupplyDefectsTaskTabsViewModel_Factory(DateFormatProvider getTaskFlowUseCaseProvider,
      DateFormatProvider fetchTaskUseCaseProvider, DateFormatProvider startTaskUseCaseProvider,
      DateFormatProvider finishTaskUseCaseProvider,
      DateFormatProvider calibrateWeightProductUseCaseProvider) {
    this.getTaskFlowUseCaseProvider = getTaskFlowUseCaseProvider;
    this.fetchTaskUseCaseProvider = fetchTaskUseCaseProvider;
    this.startTaskUseCaseProvider = startTaskUseCaseProvider;
    this.finishTaskUseCaseProvider = finishTaskUseCaseProvider;
    this.calibrateWeightProductUseCaseProvider = calibrateWeightProductUseCaseProvider;
  }

  @Override
  public SupplyDefectsTaskTabsViewModel get() {
    return newInstance(getTaskFlowUseCaseProvider, fetchTaskUseCaseProvider, startTaskUseCaseProvider, finishTaskUseCaseProvider, calibrateWeightProductUseCaseProvider);
  }

  public static SupplyDefectsTaskTabsViewModel_Factory create(
      DateFormatProvider getTaskFlowUseCaseProvider, DateFormatProvider fetchTaskUseCaseProvider,
      DateFormatProvider startTaskUseCaseProvider, DateFormatProvider finishTaskUseCaseProvider,
      DateFormatProvider calibrateWeightProductUseCaseProvider) {
    return new SupplyDefectsTaskTabsViewModel_Factory(getTaskFlowUseCaseProvider, fetchTaskUseCaseProvider, startTaskUseCaseProvider, finishTaskUseCaseProvider, calibrateWeightProductUseCaseProvider);
  }

  public static SupplyDefectsTaskTabsViewModel newInstance(DateFormatProvider getTaskFlowUseCaseProvider,
      DateFormatProvider fetchTaskUseCaseProvider, DateFormatProvider startTaskUseCaseProvider,
      DateFormatProvider finishTaskUseCaseProvider, DateFormatProvider calibrateWeightProductUseCaseProvider) {
    return new SupplyDefectsTaskTabsViewModel(getTaskFlowUseCaseProvider, fetchTaskUseCaseProvider, startTaskUseCaseProvider, finishTaskUseCaseProvider, calibrateWeightProductUseCaseProvider);
  }
}
