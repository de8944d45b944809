package ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featuresupplydefects.domain.datastate.SupplyDefectsDataState;

import w3.DateFormatProvider;

/**
 * Five providers share one declared type. Argument order in the constructor, create() and
 * newInstance() is the only thing tying each one to its role, and the compiler cannot catch a
 * swap.
 */
public final class SupplyDefectsProductSummaryViewModel_Factory implements Factory<SupplyDefectsProductSummaryViewModel> {
  private final DateFormatProvider getDefectCategoriesUseCaseProvider;

  private final DateFormatProvider upsertDefectiveProductWithPartUseCaseProvider;

  private final DateFormatProvider getTaskUseCaseProvider;

  private final DateFormatProvider cancelProductReviewSupplyDefectUseCaseProvider;

  private final DateFormatProvider dataStateProvider;

  public SupplyDefectsProductSummaryViewModel_Factory(
      DateFormatProvider getDefectCategoriesUseCaseProvider,
      DateFormatProvider upsertDefectiveProductWithPartUseCaseProvider,
      DateFormatProvider getTaskUseCaseProvider,
      DateFormatProvider cancelProductReviewSupplyDefectUseCaseProvider,
      DateFormatProvider dataStateProvider) {
    this.getDefectCategoriesUseCaseProvider = getDefectCategoriesUseCaseProvider;
    this.upsertDefectiveProductWithPartUseCaseProvider = upsertDefectiveProductWithPartUseCaseProvider;
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.cancelProductReviewSupplyDefectUseCaseProvider = cancelProductReviewSupplyDefectUseCaseProvider;
    this.dataStateProvider = dataStateProvider;
  }

  @Override
  public SupplyDefectsProductSummaryViewModel get() {
    // The data state is the last argument and the only one resolved, fetched once per view model.
    // The four use-case providers are passed on unresolved. A wrong type from dataStateProvider
    // throws ClassCastException before the view model is built.
    return newInstance(getDefectCategoriesUseCaseProvider, upsertDefectiveProductWithPartUseCaseProvider, getTaskUseCaseProvider, cancelProductReviewSupplyDefectUseCaseProvider, (SupplyDefectsDataState) dataStateProvider.get());
  }

  public static SupplyDefectsProductSummaryViewModel_Factory create(
      DateFormatProvider getDefectCategoriesUseCaseProvider,
      DateFormatProvider upsertDefectiveProductWithPartUseCaseProvider,
      DateFormatProvider getTaskUseCaseProvider,
      DateFormatProvider cancelProductReviewSupplyDefectUseCaseProvider,
      DateFormatProvider dataStateProvider) {
    return new SupplyDefectsProductSummaryViewModel_Factory(getDefectCategoriesUseCaseProvider, upsertDefectiveProductWithPartUseCaseProvider, getTaskUseCaseProvider, cancelProductReviewSupplyDefectUseCaseProvider, dataStateProvider);
  }

  /**
   * Callers that already hold a SupplyDefectsDataState can build the view model here without a
   * factory.
   */
  public static SupplyDefectsProductSummaryViewModel newInstance(
      DateFormatProvider getDefectCategoriesUseCaseProvider,
      DateFormatProvider upsertDefectiveProductWithPartUseCaseProvider,
      DateFormatProvider getTaskUseCaseProvider,
      DateFormatProvider cancelProductReviewSupplyDefectUseCaseProvider,
      SupplyDefectsDataState dataState) {
    return new SupplyDefectsProductSummaryViewModel(getDefectCategoriesUseCaseProvider, upsertDefectiveProductWithPartUseCaseProvider, getTaskUseCaseProvider, cancelProductReviewSupplyDefectUseCaseProvider, dataState);
  }
}
