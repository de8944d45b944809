/*
 * Builds SupplyDefectsProductRootViewModel instances. The task and product-by-id use-case
 * providers are passed through unresolved. The data-state provider is read in get, and its
 * SupplyDefectsDataState value is given to the constructor. Each get call therefore makes one
 * request to the data-state provider and one new view model.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featuresupplydefects.domain.datastate.SupplyDefectsDataState;

import javax.inject.Provider;

public final class SupplyDefectsProductRootViewModel_Factory implements Factory<SupplyDefectsProductRootViewModel> {
  private final Provider getTaskUseCaseProvider;

  private final Provider getProductByIdUseCaseProvider;

  private final Provider dataStateProvider;

  public SupplyDefectsProductRootViewModel_Factory(Provider getTaskUseCaseProvider,
      Provider getProductByIdUseCaseProvider, Provider dataStateProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.getProductByIdUseCaseProvider = getProductByIdUseCaseProvider;
    this.dataStateProvider = dataStateProvider;
  }

  /**
   * The cast on the data-state value throws ClassCastException if the provider yields another
   * type; the two use-case providers are not touched.
   */
  @Override
  public SupplyDefectsProductRootViewModel get() {
    return newInstance(getTaskUseCaseProvider, getProductByIdUseCaseProvider, (SupplyDefectsDataState) dataStateProvider.get());
  }

  /**
   * All three parameters are raw Provider types, so the compiler cannot catch two of them being
   * passed in the wrong order.
   */
  public static SupplyDefectsProductRootViewModel_Factory create(
      Provider getTaskUseCaseProvider, Provider getProductByIdUseCaseProvider,
      Provider dataStateProvider) {
    return new SupplyDefectsProductRootViewModel_Factory(getTaskUseCaseProvider, getProductByIdUseCaseProvider, dataStateProvider);
  }

  /**
   * Takes the data state already resolved, letting a caller supply one directly.
   */
  public static SupplyDefectsProductRootViewModel newInstance(Provider getTaskUseCaseProvider,
      Provider getProductByIdUseCaseProvider, SupplyDefectsDataState dataState) {
    return new SupplyDefectsProductRootViewModel(getTaskUseCaseProvider, getProductByIdUseCaseProvider, dataState);
  }
}
