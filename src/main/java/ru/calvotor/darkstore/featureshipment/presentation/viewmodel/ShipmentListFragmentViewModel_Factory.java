/*
 * Builds a ShipmentListFragmentViewModel from an account, a list data state and a use case
 * provider. get resolves the account and data state providers at call time and passes the third
 * provider through untouched. newInstance is the direct path for callers that already hold
 * resolved values.
 */
package ru.calvotor.darkstore.featureshipment.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.featureshipment.domain.datastate.ShipmentListDataState;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShipmentListFragmentViewModel_Factory implements Factory<ShipmentListFragmentViewModel> {
  private final Provider accountProvider;

  private final Provider dataStateProvider;

  private final Provider getActiveShipmentUseCaseProvider;

  public ShipmentListFragmentViewModel_Factory(Provider accountProvider,
      Provider dataStateProvider,
      Provider getActiveShipmentUseCaseProvider) {
    this.accountProvider = accountProvider;
    this.dataStateProvider = dataStateProvider;
    this.getActiveShipmentUseCaseProvider = getActiveShipmentUseCaseProvider;
  }

  @Override
  public ShipmentListFragmentViewModel get() {
    // Arguments resolve left to right, so the account comes before the data state, and if either
    // provider throws, no view model is built. A wrong type from either provider fails its cast
    // with ClassCastException, while a null passes through.
    return newInstance((IAccount) accountProvider.get(), (ShipmentListDataState) dataStateProvider.get(), getActiveShipmentUseCaseProvider);
  }

  public static ShipmentListFragmentViewModel_Factory create(Provider accountProvider,
      Provider dataStateProvider,
      Provider getActiveShipmentUseCaseProvider) {
    return new ShipmentListFragmentViewModel_Factory(accountProvider, dataStateProvider, getActiveShipmentUseCaseProvider);
  }

  public static ShipmentListFragmentViewModel newInstance(IAccount account,
      ShipmentListDataState dataState, Provider getActiveShipmentUseCaseProvider) {
    return new ShipmentListFragmentViewModel(account, dataState, getActiveShipmentUseCaseProvider);
  }
}
