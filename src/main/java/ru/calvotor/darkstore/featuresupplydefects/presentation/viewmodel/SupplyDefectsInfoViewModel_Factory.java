package ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel;

import dagger.internal.Factory;

import w3.DateFormatProvider;

/**
 * Builds SupplyDefectsInfoViewModel from one provider, which is passed on unresolved.
 */
public final class SupplyDefectsInfoViewModel_Factory implements Factory<SupplyDefectsInfoViewModel> {
  private final DateFormatProvider getTaskUseCaseProvider;

  public SupplyDefectsInfoViewModel_Factory(DateFormatProvider getTaskUseCaseProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
  }

  @Override
  public SupplyDefectsInfoViewModel get() {
    return newInstance(getTaskUseCaseProvider);
  }

  public static SupplyDefectsInfoViewModel_Factory create(
      DateFormatProvider getTaskUseCaseProvider) {
    return new SupplyDefectsInfoViewModel_Factory(getTaskUseCaseProvider);
  }

  public static SupplyDefectsInfoViewModel newInstance(DateFormatProvider getTaskUseCaseProvider) {
    return new SupplyDefectsInfoViewModel(getTaskUseCaseProvider);
  }
}
