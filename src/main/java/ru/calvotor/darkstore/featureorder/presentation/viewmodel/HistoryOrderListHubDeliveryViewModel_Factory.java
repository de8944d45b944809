/*
 * Builds HistoryOrderListHubDeliveryViewModel instances for Dagger, with the same four providers
 * and the same flow as the HistoryOrderListDeliveryViewModel factory. Each get call resolves the
 * account, data state and activity type. It passes them, with the history collections provider
 * left unresolved, to newInstance, which calls the view model constructor and yields a new
 * instance every time.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.featureorder.domain.datastate.HistoryOrdersDataState;
import ru.calvotor.darkstore.featureorder.presentation.activity.HistoryOrdersActivity;

public final class HistoryOrderListHubDeliveryViewModel_Factory implements Factory<HistoryOrderListHubDeliveryViewModel> {
  /**
   * Untyped, so its position in every argument list must be kept by hand; it is passed on
   * unresolved.
   */
  private final Provider getHistoryTaskCollectionsUseCaseProvider;

  private final Provider<IAccount> accountProvider;

  private final Provider<HistoryOrdersDataState> dataStateProvider;

  private final Provider<HistoryOrdersActivity.Companion.HistoryActivityType> activityTypeProvider;

  public HistoryOrderListHubDeliveryViewModel_Factory(
      Provider getHistoryTaskCollectionsUseCaseProvider,
      Provider<IAccount> accountProvider, Provider<HistoryOrdersDataState> dataStateProvider,
      Provider<HistoryOrdersActivity.Companion.HistoryActivityType> activityTypeProvider) {
    this.getHistoryTaskCollectionsUseCaseProvider = getHistoryTaskCollectionsUseCaseProvider;
    this.accountProvider = accountProvider;
    this.dataStateProvider = dataStateProvider;
    this.activityTypeProvider = activityTypeProvider;
  }

  @Override
  public HistoryOrderListHubDeliveryViewModel get() {
    // Calls accountProvider, dataStateProvider and activityTypeProvider once each, left to right;
    // if one throws, the rest are skipped and nothing is built.
    return newInstance(getHistoryTaskCollectionsUseCaseProvider, accountProvider.get(), dataStateProvider.get(), activityTypeProvider.get());
  }

  public static HistoryOrderListHubDeliveryViewModel_Factory create(
      Provider getHistoryTaskCollectionsUseCaseProvider,
      Provider<IAccount> accountProvider, Provider<HistoryOrdersDataState> dataStateProvider,
      Provider<HistoryOrdersActivity.Companion.HistoryActivityType> activityTypeProvider) {
    return new HistoryOrderListHubDeliveryViewModel_Factory(getHistoryTaskCollectionsUseCaseProvider, accountProvider, dataStateProvider, activityTypeProvider);
  }

  /**
   * Direct construction path for callers that already hold the three resolved values.
   */
  public static HistoryOrderListHubDeliveryViewModel newInstance(
      Provider getHistoryTaskCollectionsUseCaseProvider, IAccount account,
      HistoryOrdersDataState dataState, HistoryOrdersActivity.Companion.HistoryActivityType activityType) {
    return new HistoryOrderListHubDeliveryViewModel(getHistoryTaskCollectionsUseCaseProvider, account, dataState, activityType);
  }
}
