/*
 * Builds SupplyPackageAmountViewModel instances for Dagger from four providers held since
 * construction. get() hands those providers, unopened, to newInstance, which calls the view model
 * constructor. No dependency is resolved here, and each get() call yields a new view model.
 */
package ru.calvotor.darkstore.featuresupply.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyPackageAmountViewModel_Factory implements Factory<SupplyPackageAmountViewModel> {
  /**
   * Held for the factory's lifetime and passed on as the provider itself, never as a value it
   * yields.
   */
  private final Provider getTaskAndProductUseCaseProvider;

  private final Provider upsertProductQuantityUseCaseProvider;

  private final Provider upsertProductDefectiveQuantityUseCaseProvider;

  private final Provider analyticEventsProcessorProvider;

  public SupplyPackageAmountViewModel_Factory(
      Provider getTaskAndProductUseCaseProvider,
      Provider upsertProductQuantityUseCaseProvider,
      Provider upsertProductDefectiveQuantityUseCaseProvider,
      Provider analyticEventsProcessorProvider) {
    this.getTaskAndProductUseCaseProvider = getTaskAndProductUseCaseProvider;
    this.upsertProductQuantityUseCaseProvider = upsertProductQuantityUseCaseProvider;
    this.upsertProductDefectiveQuantityUseCaseProvider = upsertProductDefectiveQuantityUseCaseProvider;
    this.analyticEventsProcessorProvider = analyticEventsProcessorProvider;
  }

  @Override
  public SupplyPackageAmountViewModel get() {
    // Argument order must match the view model constructor; every parameter has the raw Provider
    // type, so swapping two of them still compiles.
    return newInstance(getTaskAndProductUseCaseProvider, upsertProductQuantityUseCaseProvider, upsertProductDefectiveQuantityUseCaseProvider, analyticEventsProcessorProvider);
  }

  public static SupplyPackageAmountViewModel_Factory create(
      Provider getTaskAndProductUseCaseProvider,
      Provider upsertProductQuantityUseCaseProvider,
      Provider upsertProductDefectiveQuantityUseCaseProvider,
      Provider analyticEventsProcessorProvider) {
    return new SupplyPackageAmountViewModel_Factory(getTaskAndProductUseCaseProvider, upsertProductQuantityUseCaseProvider, upsertProductDefectiveQuantityUseCaseProvider, analyticEventsProcessorProvider);
  }

  /**
   * Static, so a view model can be built from any four providers without a factory instance.
   */
  public static SupplyPackageAmountViewModel newInstance(
      Provider getTaskAndProductUseCase,
      Provider upsertProductQuantityUseCase,
      Provider upsertProductDefectiveQuantityUseCase,
      Provider analyticEventsProcessor) {
    return new SupplyPackageAmountViewModel(getTaskAndProductUseCase, upsertProductQuantityUseCase, upsertProductDefectiveQuantityUseCase, analyticEventsProcessor);
  }
}
