/*
 * Builds RollCageScanTTNInfoViewModel for Dagger from one provider. get, create and newInstance
 * all pass that provider through unresolved, so the view model receives the provider itself rather
 * than a use-case instance.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RollCageScanTTNInfoViewModel_Factory implements Factory<RollCageScanTTNInfoViewModel> {
  private final Provider getTaskUseCaseProvider;

  public RollCageScanTTNInfoViewModel_Factory(Provider getTaskUseCaseProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
  }

  @Override
  public RollCageScanTTNInfoViewModel get() {
    // get never calls the provider, so nothing is resolved until the view model does so.
    return new RollCageScanTTNInfoViewModel(getTaskUseCaseProvider);
  }

  public static RollCageScanTTNInfoViewModel_Factory create(
      Provider getTaskUseCaseProvider) {
    return new RollCageScanTTNInfoViewModel_Factory(getTaskUseCaseProvider);
  }

  public static RollCageScanTTNInfoViewModel newInstance(Provider getTaskUseCase) {
    return new RollCageScanTTNInfoViewModel(getTaskUseCase);
  }
}
