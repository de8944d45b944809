package ru.calvotor.darkstore.featureshipment.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featureshipment.domain.datastate.ShipmentListDataState;

import javax.inject.Provider;

/**
 * Builds ShipmentInfoListViewModel from three providers. The rawtypes and unchecked suppression
 * covers the untyped Provider fields and the casts of what they return.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShipmentInfoListViewModel_Factory implements Factory<ShipmentInfoListViewModel> {
  private final Provider dataStateProvider;

  private final Provider getShipmentTaskUseCaseProvider;

  private final Provider shipTaskProductsUseCaseProvider;

  public ShipmentInfoListViewModel_Factory(Provider dataStateProvider,
      Provider getShipmentTaskUseCaseProvider,
      Provider shipTaskProductsUseCaseProvider) {
    this.dataStateProvider = dataStateProvider;
    this.getShipmentTaskUseCaseProvider = getShipmentTaskUseCaseProvider;
    this.shipTaskProductsUseCaseProvider = shipTaskProductsUseCaseProvider;
  }

  // Only the data state is resolved here; the use case providers are handed over as they are
  @Override
  public ShipmentInfoListViewModel get() {
    // The cast throws ClassCastException if the data state provider yields anything but a
    // ShipmentListDataState. Every call builds a new view model.
    return newInstance((ShipmentListDataState) dataStateProvider.get(), getShipmentTaskUseCaseProvider, shipTaskProductsUseCaseProvider);
  }

  public static ShipmentInfoListViewModel_Factory create(
      Provider dataStateProvider,
      Provider getShipmentTaskUseCaseProvider,
      Provider shipTaskProductsUseCaseProvider) {
    return new ShipmentInfoListViewModel_Factory(dataStateProvider, getShipmentTaskUseCaseProvider, shipTaskProductsUseCaseProvider);
  }

  // Argument order must match the ShipmentInfoListViewModel constructor. Both use case providers
  // share one type, so swapping them would still compile.
  public static ShipmentInfoListViewModel newInstance(ShipmentListDataState dataState,
      Provider getShipmentTaskUseCaseProvider,
      Provider shipTaskProductsUseCaseProvider) {
    return new ShipmentInfoListViewModel(dataState, getShipmentTaskUseCaseProvider, shipTaskProductsUseCaseProvider);
  }
}
