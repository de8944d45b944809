package ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel;

import dagger.internal.Factory;

import w3.DateFormatProvider;

/**
 * Supplies SupplyDefectsProductDefectCategoriesViewModel with the categories provider unresolved.
 */
public final class SupplyDefectsProductDefectCategoriesViewModel_Factory implements Factory<SupplyDefectsProductDefectCategoriesViewModel> {
  private final DateFormatProvider getDefectCategoriesUseCaseProvider;

  public SupplyDefectsProductDefectCategoriesViewModel_Factory(
      DateFormatProvider getDefectCategoriesUseCaseProvider) {
    this.getDefectCategoriesUseCaseProvider = getDefectCategoriesUseCaseProvider;
  }

  @Override
  public SupplyDefectsProductDefectCategoriesViewModel get() {
    return newInstance(getDefectCategoriesUseCaseProvider);
  }

  public static SupplyDefectsProductDefectCategoriesViewModel_Factory create(
      DateFormatProvider getDefectCategoriesUseCaseProvider) {
    return new SupplyDefectsProductDefectCategoriesViewModel_Factory(getDefectCategoriesUseCaseProvider);
  }

  public static SupplyDefectsProductDefectCategoriesViewModel newInstance(
      DateFormatProvider getDefectCategoriesUseCaseProvider) {
    return new SupplyDefectsProductDefectCategoriesViewModel(getDefectCategoriesUseCaseProvider);
  }
}
