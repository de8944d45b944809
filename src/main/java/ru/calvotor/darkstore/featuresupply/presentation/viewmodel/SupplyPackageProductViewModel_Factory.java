/*
 * Builds SupplyPackageProductViewModel instances for Dagger from three providers. get() passes
 * them, without resolving any, through newInstance to the view model constructor, so each call
 * gives a new view model that receives the providers themselves.
 */
package ru.calvotor.darkstore.featuresupply.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyPackageProductViewModel_Factory implements Factory<SupplyPackageProductViewModel> {
  private final Provider getTaskAndProductUseCaseProvider;

  private final Provider addProductUseCaseProvider;

  private final Provider analyticEventsProcessorProvider;

  public SupplyPackageProductViewModel_Factory(
      Provider getTaskAndProductUseCaseProvider,
      Provider addProductUseCaseProvider,
      Provider analyticEventsProcessorProvider) {
    this.getTaskAndProductUseCaseProvider = getTaskAndProductUseCaseProvider;
    this.addProductUseCaseProvider = addProductUseCaseProvider;
    this.analyticEventsProcessorProvider = analyticEventsProcessorProvider;
  }

  @Override
  public SupplyPackageProductViewModel get() {
    // Order must match the constructor's three parameters; all are raw Provider, so a swap still
    // compiles.
    return newInstance(getTaskAndProductUseCaseProvider, addProductUseCaseProvider, analyticEventsProcessorProvider);
  }

  /**
   * Returns a fresh factory per call, wrapping exactly the providers given.
   */
  public static SupplyPackageProductViewModel_Factory create(
      Provider getTaskAndProductUseCaseProvider,
      Provider addProductUseCaseProvider,
      Provider analyticEventsProcessorProvider) {
    return new SupplyPackageProductViewModel_Factory(getTaskAndProductUseCaseProvider, addProductUseCaseProvider, analyticEventsProcessorProvider);
  }

  /**
   * Builds a view model directly from three providers, with no factory needed.
   */
  public static SupplyPackageProductViewModel newInstance(
      Provider getTaskAndProductUseCase, Provider addProductUseCase,
      Provider analyticEventsProcessor) {
    return new SupplyPackageProductViewModel(getTaskAndProductUseCase, addProductUseCase, analyticEventsProcessor);
  }
}
