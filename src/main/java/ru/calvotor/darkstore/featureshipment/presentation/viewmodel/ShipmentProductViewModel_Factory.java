package ru.calvotor.darkstore.featureshipment.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.featureshipment.domain.datastate.ShipmentDataState;

import inject.DependencyProvider;

/**
 * Builds ShipmentProductViewModel. Of its nine inputs, the data state, account storage, analytics
 * and account are resolved on each get. The five use case providers are passed on as they are.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShipmentProductViewModel_Factory implements Factory<ShipmentProductViewModel> {
  private final DependencyProvider dataStateProvider;

  private final DependencyProvider getShipmentProductByBarcodeUseCaseProvider;

  private final DependencyProvider checkExcessWeightsUseCaseProvider;

  private final DependencyProvider deleteProductFromShipmentUseCaseProvider;

  private final DependencyProvider postShipmentPieceProductUseCaseProvider;

  private final DependencyProvider postShipmentWeightProductUseCaseProvider;

  private final DependencyProvider accountStorageProvider;

  private final DependencyProvider analyticsProvider;

  private final DependencyProvider accountProvider;

  // Parameters are matched by position and all nine share the DependencyProvider type. A swapped
  // pair still compiles. It fails at a cast in get, or not at all if two use case providers are
  // swapped.
  public ShipmentProductViewModel_Factory(DependencyProvider dataStateProvider,
      DependencyProvider getShipmentProductByBarcodeUseCaseProvider,
      DependencyProvider checkExcessWeightsUseCaseProvider,
      DependencyProvider deleteProductFromShipmentUseCaseProvider,
      DependencyProvider postShipmentPieceProductUseCaseProvider,
      DependencyProvider postShipmentWeightProductUseCaseProvider,
      DependencyProvider accountStorageProvider, DependencyProvider analyticsProvider,
      DependencyProvider accountProvider) {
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
    // Values are fetched left to right: data state, then account storage, analytics and account. A
    // provider bound to a type other than its cast target throws ClassCastException at that point,
    // after the earlier values have already been fetched.
    return newInstance((ShipmentDataState) dataStateProvider.get(), getShipmentProductByBarcodeUseCaseProvider, checkExcessWeightsUseCaseProvider, deleteProductFromShipmentUseCaseProvider, postShipmentPieceProductUseCaseProvider, postShipmentWeightProductUseCaseProvider, (AccountStorage) accountStorageProvider.get(), (Analytics) analyticsProvider.get(), (IAccount) accountProvider.get());
  }

  public static ShipmentProductViewModel_Factory create(
      DependencyProvider dataStateProvider,
      DependencyProvider getShipmentProductByBarcodeUseCaseProvider,
      DependencyProvider checkExcessWeightsUseCaseProvider,
      DependencyProvider deleteProductFromShipmentUseCaseProvider,
      DependencyProvider postShipmentPieceProductUseCaseProvider,
      DependencyProvider postShipmentWeightProductUseCaseProvider,
      DependencyProvider accountStorageProvider, DependencyProvider analyticsProvider,
      DependencyProvider accountProvider) {
    return new ShipmentProductViewModel_Factory(dataStateProvider, getShipmentProductByBarcodeUseCaseProvider, checkExcessWeightsUseCaseProvider, deleteProductFromShipmentUseCaseProvider, postShipmentPieceProductUseCaseProvider, postShipmentWeightProductUseCaseProvider, accountStorageProvider, analyticsProvider, accountProvider);
  }

  // mAccStr takes the AccountStorage resolved in get. It sits between the weight product provider
  // and analytics, matching the ShipmentProductViewModel constructor order.
  public static ShipmentProductViewModel newInstance(ShipmentDataState dataState,
      DependencyProvider getShipmentProductByBarcodeUseCaseProvider,
      DependencyProvider checkExcessWeightsUseCaseProvider,
      DependencyProvider deleteProductFromShipmentUseCaseProvider,
      DependencyProvider postShipmentPieceProductUseCaseProvider,
      DependencyProvider postShipmentWeightProductUseCaseProvider, AccountStorage mAccStr,
      Analytics analytics, IAccount account) {
    return new ShipmentProductViewModel(dataState, getShipmentProductByBarcodeUseCaseProvider, checkExcessWeightsUseCaseProvider, deleteProductFromShipmentUseCaseProvider, postShipmentPieceProductUseCaseProvider, postShipmentWeightProductUseCaseProvider, mAccStr, analytics, account);
  }
}
