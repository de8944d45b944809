/*
 * Produces AdminOrderListHubDeliveryViewModel objects for Dagger. The factory keeps a data state
 * provider and an analytics provider, resolves both each time get runs, and passes the results
 * through newInstance.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureorder.domain.datastate.AdminOrderListDataState;

import javax.inject.Provider;

public final class AdminOrderListHubDeliveryViewModel_Factory implements Factory<AdminOrderListHubDeliveryViewModel> {
  private final Provider<AdminOrderListDataState> dataStateProvider;

  private final Provider<Analytics> analyticsProvider;

  public AdminOrderListHubDeliveryViewModel_Factory(
      Provider<AdminOrderListDataState> dataStateProvider, Provider<Analytics> analyticsProvider) {
    this.dataStateProvider = dataStateProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AdminOrderListHubDeliveryViewModel get() {
    // Lookups run data state first, then analytics. No result is cached here, so every call
    // constructs another view model.
    return newInstance(dataStateProvider.get(), analyticsProvider.get());
  }

  /**
   * Only wraps the two providers in a new factory; nothing is looked up until get runs.
   */
  public static AdminOrderListHubDeliveryViewModel_Factory create(
      Provider<AdminOrderListDataState> dataStateProvider,
      Provider<Analytics> analyticsProvider) {
    return new AdminOrderListHubDeliveryViewModel_Factory(dataStateProvider, analyticsProvider);
  }

  public static AdminOrderListHubDeliveryViewModel newInstance(AdminOrderListDataState dataState,
      Analytics analytics) {
    return new AdminOrderListHubDeliveryViewModel(dataState, analytics);
  }
}
