/*
 * Builds SupplyPackageDefectViewModel instances for Dagger from eight providers stored by the
 * constructor. get() forwards all eight providers, without calling get() on any, to newInstance.
 * newInstance passes them in the same order to the view model constructor. The factory resolves
 * and caches nothing, so each request yields a fresh view model and dependency lookup is left to
 * the view model.
 */
package ru.calvotor.darkstore.featuresupply.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyPackageDefectViewModel_Factory implements Factory<SupplyPackageDefectViewModel> {
  /**
   * Each provider field is final and assigned once in the constructor, so a factory instance
   * passes the same eight providers to every view model it builds.
   */
  private final Provider getTaskUseCaseProvider;

  private final Provider getPackageByBarcodeUseCaseProvider;

  private final Provider getProductByBarcodeUseCaseProvider;

  private final Provider getProductByIdUseCaseProvider;

  private final Provider findProductByGS1BarcodeUseCaseProvider;

  private final Provider upsertProductDefectiveQuantityUseCaseProvider;

  private final Provider finishTaskUseCaseProvider;

  private final Provider analyticEventsProcessorProvider;

  public SupplyPackageDefectViewModel_Factory(Provider getTaskUseCaseProvider,
      Provider getPackageByBarcodeUseCaseProvider,
      Provider getProductByBarcodeUseCaseProvider,
      Provider getProductByIdUseCaseProvider,
      Provider findProductByGS1BarcodeUseCaseProvider,
      Provider upsertProductDefectiveQuantityUseCaseProvider,
      Provider finishTaskUseCaseProvider,
      Provider analyticEventsProcessorProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.getPackageByBarcodeUseCaseProvider = getPackageByBarcodeUseCaseProvider;
    this.getProductByBarcodeUseCaseProvider = getProductByBarcodeUseCaseProvider;
    this.getProductByIdUseCaseProvider = getProductByIdUseCaseProvider;
    this.findProductByGS1BarcodeUseCaseProvider = findProductByGS1BarcodeUseCaseProvider;
    this.upsertProductDefectiveQuantityUseCaseProvider = upsertProductDefectiveQuantityUseCaseProvider;
    this.finishTaskUseCaseProvider = finishTaskUseCaseProvider;
    this.analyticEventsProcessorProvider = analyticEventsProcessorProvider;
  }

  @Override
  public SupplyPackageDefectViewModel get() {
    // The eight arguments are positional and share the raw Provider type. Their order here, in
    // create and in newInstance must stay aligned with the view model constructor, or dependencies
    // are silently swapped.
    return newInstance(getTaskUseCaseProvider, getPackageByBarcodeUseCaseProvider, getProductByBarcodeUseCaseProvider, getProductByIdUseCaseProvider, findProductByGS1BarcodeUseCaseProvider, upsertProductDefectiveQuantityUseCaseProvider, finishTaskUseCaseProvider, analyticEventsProcessorProvider);
  }

  /**
   * Returns a new factory per call; there is no shared instance, because each factory carries its
   * own providers.
   */
  public static SupplyPackageDefectViewModel_Factory create(
      Provider getTaskUseCaseProvider,
      Provider getPackageByBarcodeUseCaseProvider,
      Provider getProductByBarcodeUseCaseProvider,
      Provider getProductByIdUseCaseProvider,
      Provider findProductByGS1BarcodeUseCaseProvider,
      Provider upsertProductDefectiveQuantityUseCaseProvider,
      Provider finishTaskUseCaseProvider,
      Provider analyticEventsProcessorProvider) {
    return new SupplyPackageDefectViewModel_Factory(getTaskUseCaseProvider, getPackageByBarcodeUseCaseProvider, getProductByBarcodeUseCaseProvider, getProductByIdUseCaseProvider, findProductByGS1BarcodeUseCaseProvider, upsertProductDefectiveQuantityUseCaseProvider, finishTaskUseCaseProvider, analyticEventsProcessorProvider);
  }

  /**
   * Usable without a factory; the caller supplies the eight providers directly.
   */
  public static SupplyPackageDefectViewModel newInstance(Provider getTaskUseCase,
      Provider getPackageByBarcodeUseCase,
      Provider getProductByBarcodeUseCase, Provider getProductByIdUseCase,
      Provider findProductByGS1BarcodeUseCase,
      Provider upsertProductDefectiveQuantityUseCase,
      Provider finishTaskUseCase, Provider analyticEventsProcessor) {
    return new SupplyPackageDefectViewModel(getTaskUseCase, getPackageByBarcodeUseCase, getProductByBarcodeUseCase, getProductByIdUseCase, findProductByGS1BarcodeUseCase, upsertProductDefectiveQuantityUseCase, finishTaskUseCase, analyticEventsProcessor);
  }
}
