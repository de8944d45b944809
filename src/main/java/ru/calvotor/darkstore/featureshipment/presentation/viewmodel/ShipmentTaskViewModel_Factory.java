/*
 * Builds a ShipmentTaskViewModel from a shipment data state and two use case providers, one named
 * for lookup by id and one for lookup by barcode. get resolves only the data state. It hands both
 * use case providers over unresolved, id first, then barcode.
 */
package ru.calvotor.darkstore.featureshipment.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featureshipment.domain.datastate.ShipmentDataState;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShipmentTaskViewModel_Factory implements Factory<ShipmentTaskViewModel> {
  // Resolved anew on each get call, and the instance returned depends on how the provider was
  // bound.
  private final Provider dataStateProvider;

  private final Provider getShipmentProductByIdUseCaseProvider;

  private final Provider getShipmentProductByBarcodeUseCaseProvider;

  public ShipmentTaskViewModel_Factory(Provider dataStateProvider,
      Provider getShipmentProductByIdUseCaseProvider,
      Provider getShipmentProductByBarcodeUseCaseProvider) {
    this.dataStateProvider = dataStateProvider;
    this.getShipmentProductByIdUseCaseProvider = getShipmentProductByIdUseCaseProvider;
    this.getShipmentProductByBarcodeUseCaseProvider = getShipmentProductByBarcodeUseCaseProvider;
  }

  @Override
  public ShipmentTaskViewModel get() {
    // The id and barcode providers share the raw Provider type, so swapping them here or in create
    // still compiles and is not caught at runtime. The data state cast throws ClassCastException
    // on a wrong type and lets null through.
    return newInstance((ShipmentDataState) dataStateProvider.get(), getShipmentProductByIdUseCaseProvider, getShipmentProductByBarcodeUseCaseProvider);
  }

  public static ShipmentTaskViewModel_Factory create(
      Provider dataStateProvider,
      Provider getShipmentProductByIdUseCaseProvider,
      Provider getShipmentProductByBarcodeUseCaseProvider) {
    return new ShipmentTaskViewModel_Factory(dataStateProvider, getShipmentProductByIdUseCaseProvider, getShipmentProductByBarcodeUseCaseProvider);
  }

  public static ShipmentTaskViewModel newInstance(ShipmentDataState dataState,
      Provider getShipmentProductByIdUseCaseProvider,
      Provider getShipmentProductByBarcodeUseCaseProvider) {
    return new ShipmentTaskViewModel(dataState, getShipmentProductByIdUseCaseProvider, getShipmentProductByBarcodeUseCaseProvider);
  }
}
