package ru.calvotor.darkstore.featureshipment.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.featureshipment.domain.datastate.ShipmentListDataState;

import inject.DependencyProvider;

/**
 * Builds ShipmentListFragmentViewModel from an account, the list data state and an unresolved use
 * case provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShipmentListFragmentViewModel_Factory implements Factory<ShipmentListFragmentViewModel> {
  private final DependencyProvider accountProvider;

  private final DependencyProvider dataStateProvider;

  private final DependencyProvider getActiveShipmentUseCaseProvider;

  public ShipmentListFragmentViewModel_Factory(DependencyProvider accountProvider,
      DependencyProvider dataStateProvider,
      DependencyProvider getActiveShipmentUseCaseProvider) {
    this.accountProvider = accountProvider;
    this.dataStateProvider = dataStateProvider;
    this.getActiveShipmentUseCaseProvider = getActiveShipmentUseCaseProvider;
  }

  @Override
  public ShipmentListFragmentViewModel get() {
    // Java evaluates arguments left to right, so the account is fetched before the data state.
    // Each value is cast to its declared type, and a mismatched binding throws ClassCastException
    // here.
    return newInstance((IAccount) accountProvider.get(), (ShipmentListDataState) dataStateProvider.get(), getActiveShipmentUseCaseProvider);
  }

  // create performs no type check, so mismatched providers only show up on the first get call.
  public static ShipmentListFragmentViewModel_Factory create(DependencyProvider accountProvider,
      DependencyProvider dataStateProvider,
      DependencyProvider getActiveShipmentUseCaseProvider) {
    return new ShipmentListFragmentViewModel_Factory(accountProvider, dataStateProvider, getActiveShipmentUseCaseProvider);
  }

  public static ShipmentListFragmentViewModel newInstance(IAccount account,
      ShipmentListDataState dataState, DependencyProvider getActiveShipmentUseCaseProvider) {
    return new ShipmentListFragmentViewModel(account, dataState, getActiveShipmentUseCaseProvider);
  }
}
