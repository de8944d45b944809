/*
 * Builds SupplyDiscrepancyFragmentPresenter objects from a Provider of
 * PostSupplyTaskDiscrepancyUseCase and a Provider of SupplyDiscrepancyAdapter. The two are treated
 * differently. The adapter is resolved once per get call, while the use case provider is passed
 * through, so the presenter decides when, and how often, to obtain a use case.
 */
package app.obvorio.featuresupply.presentation.presenter;

import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskDiscrepancyUseCase;
import app.obvorio.featuresupply.presentation.adapter.SupplyDiscrepancyAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyDiscrepancyFragmentPresenter_Factory implements Factory<SupplyDiscrepancyFragmentPresenter> {
  /**
   * Kept as a Provider rather than an instance because get hands it on unchanged; its get method
   * is never called inside this factory.
   */
  private final Provider<PostSupplyTaskDiscrepancyUseCase> postSupplyTaskDiscrepancyUseCaseProvider;

  private final Provider<SupplyDiscrepancyAdapter> adapterProvider;

  public SupplyDiscrepancyFragmentPresenter_Factory(
      Provider<PostSupplyTaskDiscrepancyUseCase> postSupplyTaskDiscrepancyUseCaseProvider,
      Provider<SupplyDiscrepancyAdapter> adapterProvider) {
    this.postSupplyTaskDiscrepancyUseCaseProvider = postSupplyTaskDiscrepancyUseCaseProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public SupplyDiscrepancyFragmentPresenter get() {
    // The presenter receives the use case provider itself, not an instance
    return new SupplyDiscrepancyFragmentPresenter(postSupplyTaskDiscrepancyUseCaseProvider, adapterProvider.get());
  }

  public static Factory<SupplyDiscrepancyFragmentPresenter> create(
      Provider<PostSupplyTaskDiscrepancyUseCase> postSupplyTaskDiscrepancyUseCaseProvider,
      Provider<SupplyDiscrepancyAdapter> adapterProvider) {
    return new SupplyDiscrepancyFragmentPresenter_Factory(postSupplyTaskDiscrepancyUseCaseProvider, adapterProvider);
  }
}
