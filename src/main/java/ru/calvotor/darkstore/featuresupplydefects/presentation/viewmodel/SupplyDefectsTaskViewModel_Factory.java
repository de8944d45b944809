/*
 * Produces SupplyDefectsTaskViewModel instances, each handed the task-flow use-case Provider
 * itself, so resolving the use case is left to the view model.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyDefectsTaskViewModel_Factory implements Factory<SupplyDefectsTaskViewModel> {
  private final Provider getTaskFlowUseCaseProvider;

  public SupplyDefectsTaskViewModel_Factory(Provider getTaskFlowUseCaseProvider) {
    this.getTaskFlowUseCaseProvider = getTaskFlowUseCaseProvider;
  }

  /**
   * Every call builds a new view model; all of them share one provider.
   */
  @Override
  public SupplyDefectsTaskViewModel get() {
    return newInstance(getTaskFlowUseCaseProvider);
  }

  public static SupplyDefectsTaskViewModel_Factory create(
      Provider getTaskFlowUseCaseProvider) {
    return new SupplyDefectsTaskViewModel_Factory(getTaskFlowUseCaseProvider);
  }

  public static SupplyDefectsTaskViewModel newInstance(
      Provider getTaskFlowUseCaseProvider) {
    return new SupplyDefectsTaskViewModel(getTaskFlowUseCaseProvider);
  }
}
