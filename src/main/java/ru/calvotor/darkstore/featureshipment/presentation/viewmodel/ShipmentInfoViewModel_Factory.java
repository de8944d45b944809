/*
 * Builds a ShipmentInfoViewModel from a single provider of ShipmentDataState. create only stores
 * that provider, and each get call resolves it afresh and passes the result through newInstance.
 */
package ru.calvotor.darkstore.featureshipment.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featureshipment.domain.datastate.ShipmentDataState;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShipmentInfoViewModel_Factory implements Factory<ShipmentInfoViewModel> {
  private final Provider dataStateProvider;

  public ShipmentInfoViewModel_Factory(Provider dataStateProvider) {
    this.dataStateProvider = dataStateProvider;
  }

  @Override
  public ShipmentInfoViewModel get() {
    // A provider yielding any other type fails here with ClassCastException, while a null result
    // passes the cast unchanged and reaches the constructor.
    return newInstance((ShipmentDataState) dataStateProvider.get());
  }

  public static ShipmentInfoViewModel_Factory create(
      Provider dataStateProvider) {
    return new ShipmentInfoViewModel_Factory(dataStateProvider);
  }

  public static ShipmentInfoViewModel newInstance(ShipmentDataState dataState) {
    return new ShipmentInfoViewModel(dataState);
  }
}
