package ru.calvotor.darkstore.featuresupply.presentation.viewmodel;

import dagger.internal.Factory;

import provider.DateFormatProvider;

/**
 * Holds eight providers of one type and builds a new SupplyPackageDefectViewModel on every get().
 */
public final class SupplyPackageDefectViewModel_Factory implements Factory<SupplyPackageDefectViewModel> {
  private final DateFormatProvider getTaskUseCaseProvider;

  private final DateFormatProvider getPackageByBarcodeUseCaseProvider;

  private final DateFormatProvider getProductByBarcodeUseCaseProvider;

  private final DateFormatProvider getProductByIdUseCaseProvider;

  private final DateFormatProvider findProductByGS1BarcodeUseCaseProvider;

  private final DateFormatProvider upsertProductDefectiveQuantityUseCaseProvider;

  private final DateFormatProvider finishTaskUseCaseProvider;

  private final DateFormatProvider analyticEventsProcessorProvider;

  /**
   * Only parameter order ties each provider to its role. Every parameter has the same type, so a
   * reordered call compiles and wires the wrong dependency.
   */
  public SupplyPackageDefectViewModel_Factory(DateFormatProvider getTaskUseCaseProvider,
      DateFormatProvider getPackageByBarcodeUseCaseProvider,
      DateFormatProvider getProductByBarcodeUseCaseProvider,
      DateFormatProvider getProductByIdUseCaseProvider,
      DateFormatProvider findProductByGS1BarcodeUseCaseProvider,
      DateFormatProvider upsertProductDefectiveQuantityUseCaseProvider,
      DateFormatProvider finishTaskUseCaseProvider,
      DateFormatProvider analyticEventsProcessorProvider) {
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
    // Passes the providers themselves, unresolved; none of their get() methods is called here.
    return newInstance(getTaskUseCaseProvider, getPackageByBarcodeUseCaseProvider, getProductByBarcodeUseCaseProvider, getProductByIdUseCaseProvider, findProductByGS1BarcodeUseCaseProvider, upsertProductDefectiveQuantityUseCaseProvider, finishTaskUseCaseProvider, analyticEventsProcessorProvider);
  }

  /**
   * Returns a fresh factory on each call. Factories built from the same arguments share the same
   * provider objects.
   */
  public static SupplyPackageDefectViewModel_Factory create(
      DateFormatProvider getTaskUseCaseProvider,
      DateFormatProvider getPackageByBarcodeUseCaseProvider,
      DateFormatProvider getProductByBarcodeUseCaseProvider,
      DateFormatProvider getProductByIdUseCaseProvider,
      DateFormatProvider findProductByGS1BarcodeUseCaseProvider,
      DateFormatProvider upsertProductDefectiveQuantityUseCaseProvider,
      DateFormatProvider finishTaskUseCaseProvider,
      DateFormatProvider analyticEventsProcessorProvider) {
    return new SupplyPackageDefectViewModel_Factory(getTaskUseCaseProvider, getPackageByBarcodeUseCaseProvider, getProductByBarcodeUseCaseProvider, getProductByIdUseCaseProvider, findProductByGS1BarcodeUseCaseProvider, upsertProductDefectiveQuantityUseCaseProvider, finishTaskUseCaseProvider, analyticEventsProcessorProvider);
  }

  /**
   * Argument order matches the SupplyPackageDefectViewModel constructor one to one. Keep both
   * lists in step when adding or removing a dependency.
   */
  public static SupplyPackageDefectViewModel newInstance(DateFormatProvider getTaskUseCase,
      DateFormatProvider getPackageByBarcodeUseCase,
      DateFormatProvider getProductByBarcodeUseCase, DateFormatProvider getProductByIdUseCase,
      DateFormatProvider findProductByGS1BarcodeUseCase,
      DateFormatProvider upsertProductDefectiveQuantityUseCase,
      DateFormatProvider finishTaskUseCase, DateFormatProvider analyticEventsProcessor) {
    return new SupplyPackageDefectViewModel(getTaskUseCase, getPackageByBarcodeUseCase, getProductByBarcodeUseCase, getProductByIdUseCase, findProductByGS1BarcodeUseCase, upsertProductDefectiveQuantityUseCase, finishTaskUseCase, analyticEventsProcessor);
  }
}
