/*
 * Creates SupplyDiscrepancyFragmentPresenter objects through Dagger's Factory interface from a
 * discrepancy use-case provider and an adapter provider. The two dependencies are handled
 * differently. get resolves only the adapter and passes the use-case provider itself, unresolved,
 * into the presenter. Construction therefore never calls the use-case provider, and the presenter
 * decides when to obtain that value.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyDiscrepancyAdapter;

import javax.inject.Provider;

public final class SupplyDiscrepancyFragmentPresenter_Factory implements Factory<SupplyDiscrepancyFragmentPresenter> {
  private final Provider postSupplyTaskDiscrepancyUseCaseProvider;

  private final Provider adapterProvider;

  public SupplyDiscrepancyFragmentPresenter_Factory(
      Provider postSupplyTaskDiscrepancyUseCaseProvider, Provider adapterProvider) {
    this.postSupplyTaskDiscrepancyUseCaseProvider = postSupplyTaskDiscrepancyUseCaseProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public SupplyDiscrepancyFragmentPresenter get() {
    // The first argument is the Provider object, not its value, so no use case is built while this
    // presenter is constructed.
    return newInstance(postSupplyTaskDiscrepancyUseCaseProvider,
        (SupplyDiscrepancyAdapter) adapterProvider.get());
  }

  public static SupplyDiscrepancyFragmentPresenter_Factory create(
      Provider postSupplyTaskDiscrepancyUseCaseProvider, Provider adapterProvider) {
    return new SupplyDiscrepancyFragmentPresenter_Factory(postSupplyTaskDiscrepancyUseCaseProvider, adapterProvider);
  }

  /**
   * Callers that bypass Dagger must also pass a Provider here for the use case, not a ready
   * instance.
   */
  public static SupplyDiscrepancyFragmentPresenter newInstance(
      Provider postSupplyTaskDiscrepancyUseCaseProvider, SupplyDiscrepancyAdapter adapter) {
    return new SupplyDiscrepancyFragmentPresenter(postSupplyTaskDiscrepancyUseCaseProvider, adapter);
  }
}
