/*
 * Supplies AdminOrderListDeliveryViewModel instances. get builds each one from an
 * AdminOrderListDataState and an Analytics object drawn from the two providers stored at
 * construction.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureorder.domain.datastate.AdminOrderListDataState;

import javax.inject.Provider;

public final class AdminOrderListDeliveryViewModel_Factory implements Factory<AdminOrderListDeliveryViewModel> {
  private final Provider<AdminOrderListDataState> dataStateProvider;

  private final Provider<Analytics> analyticsProvider;

  public AdminOrderListDeliveryViewModel_Factory(
      Provider<AdminOrderListDataState> dataStateProvider, Provider<Analytics> analyticsProvider) {
    this.dataStateProvider = dataStateProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AdminOrderListDeliveryViewModel get() {
    // Both providers are consulted on every call. Repeated calls give distinct view models, which
    // may still share the data state if its provider is scoped.
    return newInstance(dataStateProvider.get(), analyticsProvider.get());
  }

  public static AdminOrderListDeliveryViewModel_Factory create(
      Provider<AdminOrderListDataState> dataStateProvider,
      Provider<Analytics> analyticsProvider) {
    return new AdminOrderListDeliveryViewModel_Factory(dataStateProvider, analyticsProvider);
  }

  /**
   * Takes resolved values directly and only forwards them to the constructor, in the same order.
   */
  public static AdminOrderListDeliveryViewModel newInstance(AdminOrderListDataState dataState,
      Analytics analytics) {
    return new AdminOrderListDeliveryViewModel(dataState, analytics);
  }
}
