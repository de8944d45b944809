/*
 * Builds a ShipmentStoreSelectViewModel from a user shift provider, a shipment data state and a
 * store list use case provider. Only the data state is resolved in get. The user shift and store
 * list providers pass through as they are, so this factory never fetches their values.
 */
package ru.calvotor.darkstore.featureshipment.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featureshipment.domain.datastate.ShipmentDataState;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShipmentStoreSelectViewModel_Factory implements Factory<ShipmentStoreSelectViewModel> {
  private final Provider userShiftProvider;

  private final Provider dataStateProvider;

  private final Provider getStoreListUseCaseProvider;

  public ShipmentStoreSelectViewModel_Factory(Provider userShiftProvider,
      Provider dataStateProvider,
      Provider getStoreListUseCaseProvider) {
    this.userShiftProvider = userShiftProvider;
    this.dataStateProvider = dataStateProvider;
    this.getStoreListUseCaseProvider = getStoreListUseCaseProvider;
  }

  @Override
  public ShipmentStoreSelectViewModel get() {
    // The user shift goes in first and unresolved. If the data state cast fails, it throws
    // ClassCastException before any view model exists.
    return newInstance(userShiftProvider, (ShipmentDataState) dataStateProvider.get(), getStoreListUseCaseProvider);
  }

  public static ShipmentStoreSelectViewModel_Factory create(
      Provider userShiftProvider, Provider dataStateProvider,
      Provider getStoreListUseCaseProvider) {
    return new ShipmentStoreSelectViewModel_Factory(userShiftProvider, dataStateProvider, getStoreListUseCaseProvider);
  }

  public static ShipmentStoreSelectViewModel newInstance(Provider userShiftProvider,
      ShipmentDataState dataState, Provider getStoreListUseCaseProvider) {
    return new ShipmentStoreSelectViewModel(userShiftProvider, dataState, getStoreListUseCaseProvider);
  }
}
