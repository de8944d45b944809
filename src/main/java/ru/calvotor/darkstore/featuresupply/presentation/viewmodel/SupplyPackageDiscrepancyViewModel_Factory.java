/*
 * Builds SupplyPackageDiscrepancyViewModel instances for Dagger from two providers. get() passes
 * both providers unresolved through newInstance to the view model constructor, creating a new view
 * model on each call.
 */
package ru.calvotor.darkstore.featuresupply.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyPackageDiscrepancyViewModel_Factory implements Factory<SupplyPackageDiscrepancyViewModel> {
  private final Provider getTaskUseCaseProvider;

  private final Provider finishTaskUseCaseProvider;

  public SupplyPackageDiscrepancyViewModel_Factory(
      Provider getTaskUseCaseProvider,
      Provider finishTaskUseCaseProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.finishTaskUseCaseProvider = finishTaskUseCaseProvider;
  }

  @Override
  public SupplyPackageDiscrepancyViewModel get() {
    // Both arguments share the raw Provider type, so their order must match the constructor's; a
    // swap would still compile.
    return newInstance(getTaskUseCaseProvider, finishTaskUseCaseProvider);
  }

  public static SupplyPackageDiscrepancyViewModel_Factory create(
      Provider getTaskUseCaseProvider,
      Provider finishTaskUseCaseProvider) {
    // A new factory per call, holding the two given providers.
    return new SupplyPackageDiscrepancyViewModel_Factory(getTaskUseCaseProvider, finishTaskUseCaseProvider);
  }

  public static SupplyPackageDiscrepancyViewModel newInstance(Provider getTaskUseCase,
      Provider finishTaskUseCase) {
    return new SupplyPackageDiscrepancyViewModel(getTaskUseCase, finishTaskUseCase);
  }
}
