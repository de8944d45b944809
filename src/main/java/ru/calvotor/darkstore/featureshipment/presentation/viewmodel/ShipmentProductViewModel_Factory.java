/*
 * Builds a ShipmentProductViewModel from nine providers. Four are resolved in get: the data state,
 * account storage, analytics and account. The five use case providers go to the view model without
 * any get call from this factory. create and the constructor only store the providers, and nothing
 * is resolved until get runs. Each run yields a new view model built from whatever the four
 * providers return at that moment.
 */
package ru.calvotor.darkstore.featureshipment.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.featureshipment.domain.datastate.ShipmentDataState;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShipmentProductViewModel_Factory implements Factory<ShipmentProductViewModel> {
  private final Provider dataStateProvider;

  // First of the five use case providers that reach the view model still unresolved.
  private final Provider getShipmentProductByBarcodeUseCaseProvider;

  private final Provider checkExcessWeightsUseCaseProvider;

  private final Provider deleteProductFromShipmentUseCaseProvider;

  private final Provider postShipmentPieceProductUseCaseProvider;

  private final Provider postShipmentWeightProductUseCaseProvider;

  // Resolved in get, unlike the use case providers above it, and its value reaches newInstance as
  // mAccStr.
  private final Provider accountStorageProvider;

  private final Provider analyticsProvider;

  private final Provider accountProvider;

  // Parameters are matched by position and all nine share the Provider type. A swapped
  // pair still compiles. It fails at a cast in get, or not at all if two use case providers are
  // swapped.
  public ShipmentProductViewModel_Factory(Provider dataStateProvider,
      Provider getShipmentProductByBarcodeUseCaseProvider,
      Provider checkExcessWeightsUseCaseProvider,
      Provider deleteProductFromShipmentUseCaseProvider,
      Provider postShipmentPieceProductUseCaseProvider,
      Provider postShipmentWeightProductUseCaseProvider,
      Provider accountStorageProvider, Provider analyticsProvider,
      Provider accountProvider) {
    this.dataStateProvider = dataStateProvider;
    this.getShipmentProductByBarcodeUseCaseProvider = getShipmentProductByBarcodeUseCaseProvider;
    this.checkExcessWeightsUseCaseProvider = checkExcessWeightsUseCaseProvider;
    this.deleteProductFromShipmentUseCaseProvider = deleteProductFromShipmentUseCaseProvider;
    this.postShipmentPieceProductUseCaseProvider = postShipmentPieceProductUseCaseProvider;
    this.postShipmentWeightProductUseCaseProvider = postShipmentWeightProductUseCaseProvider;
    this.accountStorageProvider = accountStorageProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public ShipmentProductViewModel get() {
    // Resolution order is data state, then account storage, analytics and account, each cast to
    // its declared type. A provider that returns another type throws ClassCastException and stops
    // the build, while a null result passes its cast. The data state is cast to ShipmentDataState,
    // not ShipmentListDataState, so this provider must yield the single-shipment state.
    return newInstance((ShipmentDataState) dataStateProvider.get(), getShipmentProductByBarcodeUseCaseProvider, checkExcessWeightsUseCaseProvider, deleteProductFromShipmentUseCaseProvider, postShipmentPieceProductUseCaseProvider, postShipmentWeightProductUseCaseProvider, (AccountStorage) accountStorageProvider.get(), (Analytics) analyticsProvider.get(), (IAccount) accountProvider.get());
  }

  public static ShipmentProductViewModel_Factory create(
      Provider dataStateProvider,
      Provider getShipmentProductByBarcodeUseCaseProvider,
      Provider checkExcessWeightsUseCaseProvider,
      Provider deleteProductFromShipmentUseCaseProvider,
      Provider postShipmentPieceProductUseCaseProvider,
      Provider postShipmentWeightProductUseCaseProvider,
      Provider accountStorageProvider, Provider analyticsProvider,
      Provider accountProvider) {
    return new ShipmentProductViewModel_Factory(dataStateProvider, getShipmentProductByBarcodeUseCaseProvider, checkExcessWeightsUseCaseProvider, deleteProductFromShipmentUseCaseProvider, postShipmentPieceProductUseCaseProvider, postShipmentWeightProductUseCaseProvider, accountStorageProvider, analyticsProvider, accountProvider);
  }

  // Takes already resolved values for the state, storage, analytics and account, and takes the use
  // case providers still unresolved. Its parameter order matches get and the view model
  // constructor one to one, and both must change together with it.
  public static ShipmentProductViewModel newInstance(ShipmentDataState dataState,
      Provider getShipmentProductByBarcodeUseCaseProvider,
      Provider checkExcessWeightsUseCaseProvider,
      Provider deleteProductFromShipmentUseCaseProvider,
      Provider postShipmentPieceProductUseCaseProvider,
      Provider postShipmentWeightProductUseCaseProvider, AccountStorage mAccStr,
      Analytics analytics, IAccount account) {
    return new ShipmentProductViewModel(dataState, getShipmentProductByBarcodeUseCaseProvider, checkExcessWeightsUseCaseProvider, deleteProductFromShipmentUseCaseProvider, postShipmentPieceProductUseCaseProvider, postShipmentWeightProductUseCaseProvider, mAccStr, analytics, account);
  }
}
