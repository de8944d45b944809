/*
 * Builds HistoryOrdersActivityViewModel instances for Dagger from six providers. The constructor
 * or create only stores them. Each get call resolves four of them (account, data state, analytics
 * and activity type) and passes the results to newInstance, together with the untyped customer
 * communication and phone settings providers, which stay unresolved. newInstance calls the view
 * model constructor, so every get call produces a new view model.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.featureorder.domain.datastate.HistoryOrdersDataState;
import ru.calvotor.darkstore.featureorder.presentation.activity.HistoryOrdersActivity;

public final class HistoryOrdersActivityViewModel_Factory implements Factory<HistoryOrdersActivityViewModel> {
  /**
   * The two untyped providers, this one and phoneSettingsProvider, sit in the first and third
   * parameter positions; because both are raw Provider, swapping them still compiles, so their
   * order must be kept in line with the view model constructor.
   */
  private final Provider customerCommunicationUseCaseProvider;

  private final Provider<IAccount> accountProvider;

  private final Provider phoneSettingsProvider;

  private final Provider<HistoryOrdersDataState> dataStateProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<HistoryOrdersActivity.Companion.HistoryActivityType> activityTypeProvider;

  public HistoryOrdersActivityViewModel_Factory(
      Provider customerCommunicationUseCaseProvider,
      Provider<IAccount> accountProvider, Provider phoneSettingsProvider,
      Provider<HistoryOrdersDataState> dataStateProvider, Provider<Analytics> analyticsProvider,
      Provider<HistoryOrdersActivity.Companion.HistoryActivityType> activityTypeProvider) {
    this.customerCommunicationUseCaseProvider = customerCommunicationUseCaseProvider;
    this.accountProvider = accountProvider;
    this.phoneSettingsProvider = phoneSettingsProvider;
    this.dataStateProvider = dataStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.activityTypeProvider = activityTypeProvider;
  }

  @Override
  public HistoryOrdersActivityViewModel get() {
    // Arguments are not grouped by kind: resolved values and unresolved providers alternate,
    // matching the newInstance parameter list one for one.
    return newInstance(customerCommunicationUseCaseProvider, accountProvider.get(), phoneSettingsProvider, dataStateProvider.get(), analyticsProvider.get(), activityTypeProvider.get());
  }

  public static HistoryOrdersActivityViewModel_Factory create(
      Provider customerCommunicationUseCaseProvider,
      Provider<IAccount> accountProvider, Provider phoneSettingsProvider,
      Provider<HistoryOrdersDataState> dataStateProvider, Provider<Analytics> analyticsProvider,
      Provider<HistoryOrdersActivity.Companion.HistoryActivityType> activityTypeProvider) {
    return new HistoryOrdersActivityViewModel_Factory(customerCommunicationUseCaseProvider, accountProvider, phoneSettingsProvider, dataStateProvider, analyticsProvider, activityTypeProvider);
  }

  /**
   * Accepts already resolved account, data state, analytics and activity type values, so a view
   * model can be constructed without the factory.
   */
  public static HistoryOrdersActivityViewModel newInstance(
      Provider customerCommunicationUseCaseProvider, IAccount account,
      Provider phoneSettingsProvider, HistoryOrdersDataState dataState, Analytics analytics,
      HistoryOrdersActivity.Companion.HistoryActivityType activityType) {
    return new HistoryOrdersActivityViewModel(customerCommunicationUseCaseProvider, account, phoneSettingsProvider, dataState, analytics, activityType);
  }
}
