/*
 * Builds AdminOrderListAcceptanceViewModel objects for Dagger from two providers, an
 * AdminOrderListDataState and an analytics object. get resolves both and passes them through
 * newInstance to the constructor.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureorder.domain.datastate.AdminOrderListDataState;

import javax.inject.Provider;

public final class AdminOrderListAcceptanceViewModel_Factory implements Factory<AdminOrderListAcceptanceViewModel> {
  private final Provider<AdminOrderListDataState> dataStateProvider;

  private final Provider<Analytics> analyticsProvider;

  public AdminOrderListAcceptanceViewModel_Factory(
      Provider<AdminOrderListDataState> dataStateProvider, Provider<Analytics> analyticsProvider) {
    this.dataStateProvider = dataStateProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AdminOrderListAcceptanceViewModel get() {
    // Java's left to right argument evaluation resolves the data state before analytics. Each call
    // yields a fresh view model.
    return newInstance(dataStateProvider.get(), analyticsProvider.get());
  }

  public static AdminOrderListAcceptanceViewModel_Factory create(
      Provider<AdminOrderListDataState> dataStateProvider,
      Provider<Analytics> analyticsProvider) {
    return new AdminOrderListAcceptanceViewModel_Factory(dataStateProvider, analyticsProvider);
  }

  /**
   * Static builder that skips providers entirely and takes already resolved values in constructor
   * order.
   */
  public static AdminOrderListAcceptanceViewModel newInstance(AdminOrderListDataState dataState,
      Analytics analytics) {
    return new AdminOrderListAcceptanceViewModel(dataState, analytics);
  }
}
