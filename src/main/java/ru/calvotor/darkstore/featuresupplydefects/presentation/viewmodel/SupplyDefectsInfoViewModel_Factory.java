/*
 * Builds SupplyDefectsInfoViewModel instances, handing each one the task use-case Provider itself
 * rather than a resolved use case, so nothing is resolved here.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyDefectsInfoViewModel_Factory implements Factory<SupplyDefectsInfoViewModel> {
  private final Provider getTaskUseCaseProvider;

  public SupplyDefectsInfoViewModel_Factory(Provider getTaskUseCaseProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
  }

  /**
   * Constructs a new view model on every call; all of them share the same provider object.
   */
  @Override
  public SupplyDefectsInfoViewModel get() {
    return newInstance(getTaskUseCaseProvider);
  }

  public static SupplyDefectsInfoViewModel_Factory create(
      Provider getTaskUseCaseProvider) {
    return new SupplyDefectsInfoViewModel_Factory(getTaskUseCaseProvider);
  }

  public static SupplyDefectsInfoViewModel newInstance(Provider getTaskUseCaseProvider) {
    return new SupplyDefectsInfoViewModel(getTaskUseCaseProvider);
  }
}
