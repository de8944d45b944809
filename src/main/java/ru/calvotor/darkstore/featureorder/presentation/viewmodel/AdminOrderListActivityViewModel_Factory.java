/*
 * Creates AdminOrderListActivityViewModel instances for Dagger from four stored providers. get
 * resolves the data state, settings source and analytics providers to values. The task collections
 * use case provider is passed through unresolved, so the view model fetches that use case itself
 * whenever it calls get on it.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureorder.domain.datastate.AdminOrderListDataState;

import javax.inject.Provider;

public final class AdminOrderListActivityViewModel_Factory implements Factory<AdminOrderListActivityViewModel> {
  private final Provider<AdminOrderListDataState> dataStateProvider;

  /**
   * Untyped and never resolved in this class. It reaches the view model as a Provider object in
   * the second constructor slot.
   */
  private final Provider getAdminTaskCollectionsUseCaseProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<Analytics> analyticsProvider;

  public AdminOrderListActivityViewModel_Factory(
      Provider<AdminOrderListDataState> dataStateProvider,
      Provider getAdminTaskCollectionsUseCaseProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataStateProvider = dataStateProvider;
    this.getAdminTaskCollectionsUseCaseProvider = getAdminTaskCollectionsUseCaseProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AdminOrderListActivityViewModel get() {
    // Evaluation runs left to right: the data state is resolved first, the use case provider is
    // forwarded as is, then settings and analytics are resolved. Every call produces a new view
    // model.
    return newInstance(dataStateProvider.get(), getAdminTaskCollectionsUseCaseProvider, settingsDataSourceProvider.get(), analyticsProvider.get());
  }

  public static AdminOrderListActivityViewModel_Factory create(
      Provider<AdminOrderListDataState> dataStateProvider,
      Provider getAdminTaskCollectionsUseCaseProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<Analytics> analyticsProvider) {
    return new AdminOrderListActivityViewModel_Factory(dataStateProvider, getAdminTaskCollectionsUseCaseProvider, settingsDataSourceProvider, analyticsProvider);
  }

  public static AdminOrderListActivityViewModel newInstance(AdminOrderListDataState dataState,
      Provider getAdminTaskCollectionsUseCase,
      SettingsDataSource settingsDataSource, Analytics analytics) {
    return new AdminOrderListActivityViewModel(dataState, getAdminTaskCollectionsUseCase, settingsDataSource, analytics);
  }
}
