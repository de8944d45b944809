package ru.calvotor.darkstore.featuresupply.presentation.viewmodel;

import dagger.internal.Factory;

import provider.DateFormatProvider;

/**
 * Builds a new SupplyPackageProductViewModel per get() from three providers passed through
 * unresolved.
 */
public final class SupplyPackageProductViewModel_Factory implements Factory<SupplyPackageProductViewModel> {
  private final DateFormatProvider getTaskAndProductUseCaseProvider;

  private final DateFormatProvider addProductUseCaseProvider;

  private final DateFormatProvider analyticEventsProcessorProvider;

  public SupplyPackageProductViewModel_Factory(
      DateFormatProvider getTaskAndProductUseCaseProvider,
      DateFormatProvider addProductUseCaseProvider,
      DateFormatProvider analyticEventsProcessorProvider) {
    this.getTaskAndProductUseCaseProvider = getTaskAndProductUseCaseProvider;
    this.addProductUseCaseProvider = addProductUseCaseProvider;
    this.analyticEventsProcessorProvider = analyticEventsProcessorProvider;
  }

  @Override
  public SupplyPackageProductViewModel get() {
    // All three arguments share one type, so the compiler cannot catch a reordering. This order
    // must match the view model constructor's: task-and-product, add-product, then analytics.
    return newInstance(getTaskAndProductUseCaseProvider, addProductUseCaseProvider, analyticEventsProcessorProvider);
  }

  public static SupplyPackageProductViewModel_Factory create(
      DateFormatProvider getTaskAndProductUseCaseProvider,
      DateFormatProvider addProductUseCaseProvider,
      DateFormatProvider analyticEventsProcessorProvider) {
    return new SupplyPackageProductViewModel_Factory(getTaskAndProductUseCaseProvider, addProductUseCaseProvider, analyticEventsProcessorProvider);
  }

  /**
   * Static entry point so callers holding the providers can build the view model without a factory
   * instance.
   */
  public static SupplyPackageProductViewModel newInstance(
      DateFormatProvider getTaskAndProductUseCase, DateFormatProvider addProductUseCase,
      DateFormatProvider analyticEventsProcessor) {
    return new SupplyPackageProductViewModel(getTaskAndProductUseCase, addProductUseCase, analyticEventsProcessor);
  }
}
