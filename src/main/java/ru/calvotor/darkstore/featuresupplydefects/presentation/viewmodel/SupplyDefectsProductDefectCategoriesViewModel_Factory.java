/*
 * Produces SupplyDefectsProductDefectCategoriesViewModel instances, each given the
 * defect-categories use-case Provider as is. No value is taken from the provider here, so the view
 * model controls when the use case is created.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyDefectsProductDefectCategoriesViewModel_Factory implements Factory<SupplyDefectsProductDefectCategoriesViewModel> {
  private final Provider getDefectCategoriesUseCaseProvider;

  public SupplyDefectsProductDefectCategoriesViewModel_Factory(
      Provider getDefectCategoriesUseCaseProvider) {
    this.getDefectCategoriesUseCaseProvider = getDefectCategoriesUseCaseProvider;
  }

  /**
   * A new view model is built on each call, sharing the one provider held by this factory.
   */
  @Override
  public SupplyDefectsProductDefectCategoriesViewModel get() {
    return newInstance(getDefectCategoriesUseCaseProvider);
  }

  /**
   * Wraps the provider without resolving it, so a broken binding does not surface here.
   */
  public static SupplyDefectsProductDefectCategoriesViewModel_Factory create(
      Provider getDefectCategoriesUseCaseProvider) {
    return new SupplyDefectsProductDefectCategoriesViewModel_Factory(getDefectCategoriesUseCaseProvider);
  }

  public static SupplyDefectsProductDefectCategoriesViewModel newInstance(
      Provider getDefectCategoriesUseCaseProvider) {
    return new SupplyDefectsProductDefectCategoriesViewModel(getDefectCategoriesUseCaseProvider);
  }
}
