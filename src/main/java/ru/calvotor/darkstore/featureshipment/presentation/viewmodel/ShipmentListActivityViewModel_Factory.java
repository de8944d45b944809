/*
 * Builds a ShipmentListActivityViewModel from a list data state and a cancel use case provider.
 * create and the constructor store both providers. Every get resolves the data state and hands the
 * cancel provider over unresolved, so this factory never calls get on it.
 */
package ru.calvotor.darkstore.featureshipment.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featureshipment.domain.datastate.ShipmentListDataState;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShipmentListActivityViewModel_Factory implements Factory<ShipmentListActivityViewModel> {
  private final Provider dataStateProvider;

  private final Provider cancelShipmentTaskUseCaseProvider;

  public ShipmentListActivityViewModel_Factory(Provider dataStateProvider,
      Provider cancelShipmentTaskUseCaseProvider) {
    this.dataStateProvider = dataStateProvider;
    this.cancelShipmentTaskUseCaseProvider = cancelShipmentTaskUseCaseProvider;
  }

  @Override
  public ShipmentListActivityViewModel get() {
    // Each call builds a new view model. The cast throws ClassCastException if the provider yields
    // something other than a ShipmentListDataState, and no view model is made.
    return newInstance((ShipmentListDataState) dataStateProvider.get(), cancelShipmentTaskUseCaseProvider);
  }

  public static ShipmentListActivityViewModel_Factory create(
      Provider dataStateProvider,
      Provider cancelShipmentTaskUseCaseProvider) {
    return new ShipmentListActivityViewModel_Factory(dataStateProvider, cancelShipmentTaskUseCaseProvider);
  }

  public static ShipmentListActivityViewModel newInstance(ShipmentListDataState dataState,
      Provider cancelShipmentTaskUseCaseProvider) {
    return new ShipmentListActivityViewModel(dataState, cancelShipmentTaskUseCaseProvider);
  }
}
