/*
 * Builds SupplyDefectsProductSummaryViewModel instances from five providers. Four use-case
 * providers are passed on as Provider objects: defect-category lookup, upsert of a defective
 * product with a part, task lookup, and cancelling a product review. The fifth, the data-state
 * provider, is resolved in get, so only its value reaches the constructor. Each get call yields a
 * new view model that shares the four use-case providers with every other view model from this
 * factory.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featuresupplydefects.domain.datastate.SupplyDefectsDataState;

import javax.inject.Provider;

public final class SupplyDefectsProductSummaryViewModel_Factory implements Factory<SupplyDefectsProductSummaryViewModel> {
  private final Provider getDefectCategoriesUseCaseProvider;

  private final Provider upsertDefectiveProductWithPartUseCaseProvider;

  private final Provider getTaskUseCaseProvider;

  private final Provider cancelProductReviewSupplyDefectUseCaseProvider;

  /**
   * Read once per get call; whether successive view models see the same data state depends on this
   * provider's binding.
   */
  private final Provider dataStateProvider;

  public SupplyDefectsProductSummaryViewModel_Factory(
      Provider getDefectCategoriesUseCaseProvider,
      Provider upsertDefectiveProductWithPartUseCaseProvider,
      Provider getTaskUseCaseProvider,
      Provider cancelProductReviewSupplyDefectUseCaseProvider,
      Provider dataStateProvider) {
    this.getDefectCategoriesUseCaseProvider = getDefectCategoriesUseCaseProvider;
    this.upsertDefectiveProductWithPartUseCaseProvider = upsertDefectiveProductWithPartUseCaseProvider;
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.cancelProductReviewSupplyDefectUseCaseProvider = cancelProductReviewSupplyDefectUseCaseProvider;
    this.dataStateProvider = dataStateProvider;
  }

  /**
   * Constructor order is categories, upsert, task, cancel, then data state; the cast throws
   * ClassCastException if the data-state provider yields another type.
   */
  @Override
  public SupplyDefectsProductSummaryViewModel get() {
    return newInstance(getDefectCategoriesUseCaseProvider, upsertDefectiveProductWithPartUseCaseProvider, getTaskUseCaseProvider, cancelProductReviewSupplyDefectUseCaseProvider, (SupplyDefectsDataState) dataStateProvider.get());
  }

  /**
   * Positional raw Provider parameters mean a swapped pair still compiles but routes the wrong
   * provider to a parameter.
   */
  public static SupplyDefectsProductSummaryViewModel_Factory create(
      Provider getDefectCategoriesUseCaseProvider,
      Provider upsertDefectiveProductWithPartUseCaseProvider,
      Provider getTaskUseCaseProvider,
      Provider cancelProductReviewSupplyDefectUseCaseProvider,
      Provider dataStateProvider) {
    return new SupplyDefectsProductSummaryViewModel_Factory(getDefectCategoriesUseCaseProvider, upsertDefectiveProductWithPartUseCaseProvider, getTaskUseCaseProvider, cancelProductReviewSupplyDefectUseCaseProvider, dataStateProvider);
  }

  /**
   * Takes a resolved data state, so a caller with its own instance can skip the data-state
   * provider.
   */
  public static SupplyDefectsProductSummaryViewModel newInstance(
      Provider getDefectCategoriesUseCaseProvider,
      Provider upsertDefectiveProductWithPartUseCaseProvider,
      Provider getTaskUseCaseProvider,
      Provider cancelProductReviewSupplyDefectUseCaseProvider,
      SupplyDefectsDataState dataState) {
    return new SupplyDefectsProductSummaryViewModel(getDefectCategoriesUseCaseProvider, upsertDefectiveProductWithPartUseCaseProvider, getTaskUseCaseProvider, cancelProductReviewSupplyDefectUseCaseProvider, dataState);
  }
}
