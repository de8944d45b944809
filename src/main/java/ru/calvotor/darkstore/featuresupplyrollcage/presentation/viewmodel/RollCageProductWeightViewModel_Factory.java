/*
 * Supplies RollCageProductWeightViewModel instances through Dagger's Factory interface. Three
 * providers are handed to the view model unresolved, so the view model obtains those use cases
 * itself when it needs them. The data-state provider is instead resolved on every get call and
 * cast to RollCageDataState. create wraps four providers into a factory, get builds a fresh view
 * model per call, and newInstance builds one directly from a data state the caller has already
 * resolved.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featuresupplyrollcage.domain.datastate.RollCageDataState;

import javax.inject.Provider;

public final class RollCageProductWeightViewModel_Factory implements Factory<RollCageProductWeightViewModel> {
  private final Provider getTaskUseCaseProvider;

  private final Provider acceptProductUseCaseProvider;

  private final Provider handleBarcodeUseCaseProvider;

  private final Provider dataStateProvider;

  public RollCageProductWeightViewModel_Factory(Provider getTaskUseCaseProvider,
      Provider acceptProductUseCaseProvider,
      Provider handleBarcodeUseCaseProvider,
      Provider dataStateProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.acceptProductUseCaseProvider = acceptProductUseCaseProvider;
    this.handleBarcodeUseCaseProvider = handleBarcodeUseCaseProvider;
    this.dataStateProvider = dataStateProvider;
  }

  @Override
  public RollCageProductWeightViewModel get() {
    // Each call yields a new view model. If the provider returns something that is not a
    // RollCageDataState, the cast throws ClassCastException here rather than inside the view
    // model.
    return new RollCageProductWeightViewModel(getTaskUseCaseProvider, acceptProductUseCaseProvider, handleBarcodeUseCaseProvider, (RollCageDataState) dataStateProvider.get());
  }

  public static RollCageProductWeightViewModel_Factory create(
      Provider getTaskUseCaseProvider,
      Provider acceptProductUseCaseProvider,
      Provider handleBarcodeUseCaseProvider,
      Provider dataStateProvider) {
    return new RollCageProductWeightViewModel_Factory(getTaskUseCaseProvider, acceptProductUseCaseProvider, handleBarcodeUseCaseProvider, dataStateProvider);
  }

  public static RollCageProductWeightViewModel newInstance(Provider getTaskUseCase,
      Provider acceptProductUseCase, Provider handleBarcodeUseCase,
      RollCageDataState dataState) {
    return new RollCageProductWeightViewModel(getTaskUseCase, acceptProductUseCase, handleBarcodeUseCase, dataState);
  }
}
