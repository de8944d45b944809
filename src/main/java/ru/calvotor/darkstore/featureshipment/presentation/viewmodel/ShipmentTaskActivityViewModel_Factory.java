/*
 * Builds a ShipmentTaskActivityViewModel from a shipment data state and six further providers,
 * five for use cases and one for a settings contract. get resolves only the data state.
 * newInstance wraps each of the six in Dagger's DoubleCheck.lazy, so the view model receives Lazy
 * handles rather than Provider instances. A Lazy calls its provider's get at most once and returns
 * the cached value afterwards. A Provider, by contrast, may give a new value on each call.
 */
package ru.calvotor.darkstore.featureshipment.presentation.viewmodel;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import ru.calvotor.darkstore.featureshipment.domain.datastate.ShipmentDataState;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShipmentTaskActivityViewModel_Factory implements Factory<ShipmentTaskActivityViewModel> {
  private final Provider dataStateProvider;

  private final Provider getShipmentTaskUseCaseProvider;

  private final Provider createShipmentTaskUseCaseProvider;

  private final Provider updateShipmentRecipientUseCaseProvider;

  private final Provider deleteShipmentTaskUseCaseProvider;

  private final Provider prepareForShipmentTaskUseCaseProvider;

  // Becomes a Lazy in newInstance, like the five use case providers before it.
  private final Provider settingsContractProvider;

  // The six trailing providers are all Provider, so only their position keeps them
  // apart. create, this constructor, newInstance and the view model constructor must list them in
  // the same order.
  public ShipmentTaskActivityViewModel_Factory(Provider dataStateProvider,
      Provider getShipmentTaskUseCaseProvider,
      Provider createShipmentTaskUseCaseProvider,
      Provider updateShipmentRecipientUseCaseProvider,
      Provider deleteShipmentTaskUseCaseProvider,
      Provider prepareForShipmentTaskUseCaseProvider,
      Provider settingsContractProvider) {
    this.dataStateProvider = dataStateProvider;
    this.getShipmentTaskUseCaseProvider = getShipmentTaskUseCaseProvider;
    this.createShipmentTaskUseCaseProvider = createShipmentTaskUseCaseProvider;
    this.updateShipmentRecipientUseCaseProvider = updateShipmentRecipientUseCaseProvider;
    this.deleteShipmentTaskUseCaseProvider = deleteShipmentTaskUseCaseProvider;
    this.prepareForShipmentTaskUseCaseProvider = prepareForShipmentTaskUseCaseProvider;
    this.settingsContractProvider = settingsContractProvider;
  }

  @Override
  public ShipmentTaskActivityViewModel get() {
    // Passes the raw providers on and leaves the wrapping to newInstance, so code that calls
    // newInstance directly also gets Lazy handles.
    return newInstance((ShipmentDataState) dataStateProvider.get(), getShipmentTaskUseCaseProvider, createShipmentTaskUseCaseProvider, updateShipmentRecipientUseCaseProvider, deleteShipmentTaskUseCaseProvider, prepareForShipmentTaskUseCaseProvider, settingsContractProvider);
  }

  public static ShipmentTaskActivityViewModel_Factory create(
      Provider dataStateProvider,
      Provider getShipmentTaskUseCaseProvider,
      Provider createShipmentTaskUseCaseProvider,
      Provider updateShipmentRecipientUseCaseProvider,
      Provider deleteShipmentTaskUseCaseProvider,
      Provider prepareForShipmentTaskUseCaseProvider,
      Provider settingsContractProvider) {
    return new ShipmentTaskActivityViewModel_Factory(dataStateProvider, getShipmentTaskUseCaseProvider, createShipmentTaskUseCaseProvider, updateShipmentRecipientUseCaseProvider, deleteShipmentTaskUseCaseProvider, prepareForShipmentTaskUseCaseProvider, settingsContractProvider);
  }

  public static ShipmentTaskActivityViewModel newInstance(ShipmentDataState dataState,
      Provider getShipmentTaskUseCaseProvider,
      Provider createShipmentTaskUseCaseProvider,
      Provider updateShipmentRecipientUseCaseProvider,
      Provider deleteShipmentTaskUseCaseProvider,
      Provider prepareForShipmentTaskUseCaseProvider,
      Provider settingsContractProvider) {
    // Each DoubleCheck.lazy call makes a separate Lazy that caches on its own, independent of
    // other handles and of other view models from this factory. Within one view model, the first
    // get on a handle resolves its provider, and later calls return that same object. Wrapping
    // follows argument order, and that order must match the view model constructor.
    return new ShipmentTaskActivityViewModel(dataState, DoubleCheck.lazy(getShipmentTaskUseCaseProvider), DoubleCheck.lazy(createShipmentTaskUseCaseProvider), DoubleCheck.lazy(updateShipmentRecipientUseCaseProvider), DoubleCheck.lazy(deleteShipmentTaskUseCaseProvider), DoubleCheck.lazy(prepareForShipmentTaskUseCaseProvider), DoubleCheck.lazy(settingsContractProvider));
  }
}
