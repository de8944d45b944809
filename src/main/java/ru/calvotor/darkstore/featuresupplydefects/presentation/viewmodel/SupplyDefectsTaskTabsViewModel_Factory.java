/*
 * Builds SupplyDefectsTaskTabsViewModel instances from five use-case providers: a task flow,
 * fetching, starting and finishing a task, and calibrating a weight product. All five are passed
 * to the constructor as Provider objects, unresolved, so this factory never calls get on any of
 * them. Each get call produces a new view model, and every view model shares the same five
 * providers.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyDefectsTaskTabsViewModel_Factory implements Factory<SupplyDefectsTaskTabsViewModel> {
  private final Provider getTaskFlowUseCaseProvider;

  private final Provider fetchTaskUseCaseProvider;

  private final Provider startTaskUseCaseProvider;

  private final Provider finishTaskUseCaseProvider;

  private final Provider calibrateWeightProductUseCaseProvider;

  public SupplyDefectsTaskTabsViewModel_Factory(Provider getTaskFlowUseCaseProvider,
      Provider fetchTaskUseCaseProvider, Provider startTaskUseCaseProvider,
      Provider finishTaskUseCaseProvider,
      Provider calibrateWeightProductUseCaseProvider) {
    this.getTaskFlowUseCaseProvider = getTaskFlowUseCaseProvider;
    this.fetchTaskUseCaseProvider = fetchTaskUseCaseProvider;
    this.startTaskUseCaseProvider = startTaskUseCaseProvider;
    this.finishTaskUseCaseProvider = finishTaskUseCaseProvider;
    this.calibrateWeightProductUseCaseProvider = calibrateWeightProductUseCaseProvider;
  }

  /**
   * Argument order must match the constructor exactly; all five are raw Provider, so the compiler
   * does not check which provider lands in which slot.
   */
  @Override
  public SupplyDefectsTaskTabsViewModel get() {
    return newInstance(getTaskFlowUseCaseProvider, fetchTaskUseCaseProvider, startTaskUseCaseProvider, finishTaskUseCaseProvider, calibrateWeightProductUseCaseProvider);
  }

  /**
   * Only stores the providers; no use case is created until a view model requests one.
   */
  public static SupplyDefectsTaskTabsViewModel_Factory create(
      Provider getTaskFlowUseCaseProvider, Provider fetchTaskUseCaseProvider,
      Provider startTaskUseCaseProvider, Provider finishTaskUseCaseProvider,
      Provider calibrateWeightProductUseCaseProvider) {
    return new SupplyDefectsTaskTabsViewModel_Factory(getTaskFlowUseCaseProvider, fetchTaskUseCaseProvider, startTaskUseCaseProvider, finishTaskUseCaseProvider, calibrateWeightProductUseCaseProvider);
  }

  /**
   * Lets a caller build a view model from its own providers without creating a factory.
   */
  public static SupplyDefectsTaskTabsViewModel newInstance(Provider getTaskFlowUseCaseProvider,
      Provider fetchTaskUseCaseProvider, Provider startTaskUseCaseProvider,
      Provider finishTaskUseCaseProvider, Provider calibrateWeightProductUseCaseProvider) {
    return new SupplyDefectsTaskTabsViewModel(getTaskFlowUseCaseProvider, fetchTaskUseCaseProvider, startTaskUseCaseProvider, finishTaskUseCaseProvider, calibrateWeightProductUseCaseProvider);
  }
}
