/*
 * Creates RollCageEditWeightProductViewModel instances. It holds four use-case providers: get
 * task, edit product, unaccept product and handle barcode. create and the constructor store them,
 * and get forwards them unresolved through newInstance to the view model. Every dependency of this
 * view model arrives as a Provider, so building one calls get() on none of them.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RollCageEditWeightProductViewModel_Factory implements Factory<RollCageEditWeightProductViewModel> {
  private final Provider getTaskUseCaseProvider;

  private final Provider editProductUseCaseProvider;

  private final Provider unacceptProductUseCaseProvider;

  private final Provider handleBarcodeUseCaseProvider;

  public RollCageEditWeightProductViewModel_Factory(
      Provider getTaskUseCaseProvider,
      Provider editProductUseCaseProvider,
      Provider unacceptProductUseCaseProvider,
      Provider handleBarcodeUseCaseProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.editProductUseCaseProvider = editProductUseCaseProvider;
    this.unacceptProductUseCaseProvider = unacceptProductUseCaseProvider;
    this.handleBarcodeUseCaseProvider = handleBarcodeUseCaseProvider;
  }

  @Override
  public RollCageEditWeightProductViewModel get() {
    // All four providers are handed over as they are, so creating a view model has no side effect
    // on the use cases. Any work they do starts only when the view model resolves them.
    return newInstance(getTaskUseCaseProvider, editProductUseCaseProvider, unacceptProductUseCaseProvider, handleBarcodeUseCaseProvider);
  }

  public static RollCageEditWeightProductViewModel_Factory create(
      Provider getTaskUseCaseProvider,
      Provider editProductUseCaseProvider,
      Provider unacceptProductUseCaseProvider,
      Provider handleBarcodeUseCaseProvider) {
    return new RollCageEditWeightProductViewModel_Factory(getTaskUseCaseProvider, editProductUseCaseProvider, unacceptProductUseCaseProvider, handleBarcodeUseCaseProvider);
  }

  public static RollCageEditWeightProductViewModel newInstance(Provider getTaskUseCaseProvider,
      Provider editProductUseCaseProvider, Provider unacceptProductUseCaseProvider,
      Provider handleBarcodeUseCaseProvider) {
    // Parameter order is the only thing tying each raw Provider to its role, since all four have
    // the same static type.
    return new RollCageEditWeightProductViewModel(getTaskUseCaseProvider, editProductUseCaseProvider, unacceptProductUseCaseProvider, handleBarcodeUseCaseProvider);
  }
}
