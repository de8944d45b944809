/*
 * Builds NightlyInventoryDiscrepanciesViewModel instances for Dagger from four Providers kept in
 * final fields. Control runs from get() to newInstance() and then to the view model constructor,
 * while create() only wraps this factory's constructor. None of the four Providers is resolved
 * here: each reaches the view model unchanged, so the view model decides when, and how often, to
 * obtain the objects behind them.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NightlyInventoryDiscrepanciesViewModel_Factory implements Factory<NightlyInventoryDiscrepanciesViewModel> {
  private final Provider getDiscrepanciesProvider;

  private final Provider finishIterationProvider;

  private final Provider findProductByBarcodeProvider;

  private final Provider getIterationProductDiscrepancyProvider;

  public NightlyInventoryDiscrepanciesViewModel_Factory(
      Provider getDiscrepanciesProvider,
      Provider finishIterationProvider,
      Provider findProductByBarcodeProvider,
      Provider getIterationProductDiscrepancyProvider) {
    this.getDiscrepanciesProvider = getDiscrepanciesProvider;
    this.finishIterationProvider = finishIterationProvider;
    this.findProductByBarcodeProvider = findProductByBarcodeProvider;
    this.getIterationProductDiscrepancyProvider = getIterationProductDiscrepancyProvider;
  }

  @Override
  public NightlyInventoryDiscrepanciesViewModel get() {
    // Each call builds a fresh view model and nothing is cached, so two get() calls return two
    // distinct instances that share the same four Provider objects.
    return newInstance(getDiscrepanciesProvider, finishIterationProvider, findProductByBarcodeProvider, getIterationProductDiscrepancyProvider);
  }

  public static NightlyInventoryDiscrepanciesViewModel_Factory create(
      Provider getDiscrepanciesProvider,
      Provider finishIterationProvider,
      Provider findProductByBarcodeProvider,
      Provider getIterationProductDiscrepancyProvider) {
    return new NightlyInventoryDiscrepanciesViewModel_Factory(getDiscrepanciesProvider, finishIterationProvider, findProductByBarcodeProvider, getIterationProductDiscrepancyProvider);
  }

  public static NightlyInventoryDiscrepanciesViewModel newInstance(
      Provider getDiscrepancies, Provider finishIteration,
      Provider findProductByBarcode,
      Provider getIterationProductDiscrepancy) {
    // Can be called without a factory object by passing any four Providers directly. All
    // parameters share the raw Provider type, so swapping two of them would still compile but
    // would wire the wrong dependency.
    return new NightlyInventoryDiscrepanciesViewModel(getDiscrepancies, finishIteration, findProductByBarcode, getIterationProductDiscrepancy);
  }
}
