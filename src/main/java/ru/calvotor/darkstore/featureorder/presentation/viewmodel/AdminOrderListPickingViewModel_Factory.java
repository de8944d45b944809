/*
 * Builds AdminOrderListPickingViewModel objects for Dagger from four providers: the admin order
 * list data state, a settings API contract, account storage and analytics. get resolves all four
 * in parameter order and passes them through newInstance to the constructor. create is the static
 * way to assemble the factory.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.featureorder.domain.datastate.AdminOrderListDataState;

import javax.inject.Provider;

public final class AdminOrderListPickingViewModel_Factory implements Factory<AdminOrderListPickingViewModel> {
  private final Provider<AdminOrderListDataState> dataStateProvider;

  /**
   * Yields the SettingsApiContract, which the view model receives as its second constructor
   * argument.
   */
  private final Provider<SettingsApiContract> settingsContractProvider;

  private final Provider<AccountStorage> accountStorageProvider;

  private final Provider<Analytics> analyticsProvider;

  public AdminOrderListPickingViewModel_Factory(
      Provider<AdminOrderListDataState> dataStateProvider,
      Provider<SettingsApiContract> settingsContractProvider,
      Provider<AccountStorage> accountStorageProvider, Provider<Analytics> analyticsProvider) {
    this.dataStateProvider = dataStateProvider;
    this.settingsContractProvider = settingsContractProvider;
    this.accountStorageProvider = accountStorageProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AdminOrderListPickingViewModel get() {
    // All four providers are resolved on each call, data state first and analytics last. If a
    // provider throws, the exception propagates and the view model is never built.
    return newInstance(dataStateProvider.get(), settingsContractProvider.get(), accountStorageProvider.get(), analyticsProvider.get());
  }

  public static AdminOrderListPickingViewModel_Factory create(
      Provider<AdminOrderListDataState> dataStateProvider,
      Provider<SettingsApiContract> settingsContractProvider,
      Provider<AccountStorage> accountStorageProvider,
      Provider<Analytics> analyticsProvider) {
    return new AdminOrderListPickingViewModel_Factory(dataStateProvider, settingsContractProvider, accountStorageProvider, analyticsProvider);
  }

  /**
   * The constructor order here is data state, settings contract, account storage, analytics.
   * create and get pass their arguments in that same order.
   */
  public static AdminOrderListPickingViewModel newInstance(AdminOrderListDataState dataState,
      SettingsApiContract settingsContract, AccountStorage accountStorage, Analytics analytics) {
    return new AdminOrderListPickingViewModel(dataState, settingsContract, accountStorage, analytics);
  }
}
