/*
 * Builds HistoryOrderListDeliveryViewModel instances for Dagger from four providers. Each get call
 * resolves the account, the HistoryOrdersDataState and the HistoryActivityType. It then passes
 * them, with the still unresolved history collections provider, to newInstance and on to the view
 * model constructor. Every call produces a new view model.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.featureorder.domain.datastate.HistoryOrdersDataState;
import ru.calvotor.darkstore.featureorder.presentation.activity.HistoryOrdersActivity;

public final class HistoryOrderListDeliveryViewModel_Factory implements Factory<HistoryOrderListDeliveryViewModel> {
  /**
   * The only untyped provider here; the view model receives it as a provider and decides when to
   * call it.
   */
  private final Provider getHistoryTaskCollectionsUseCaseProvider;

  private final Provider<IAccount> accountProvider;

  private final Provider<HistoryOrdersDataState> dataStateProvider;

  /**
   * Provider of a type nested in HistoryOrdersActivity.Companion; it is resolved on each get call,
   * so whatever value it returns at that moment is fixed into the new view model.
   */
  private final Provider<HistoryOrdersActivity.Companion.HistoryActivityType> activityTypeProvider;

  public HistoryOrderListDeliveryViewModel_Factory(
      Provider getHistoryTaskCollectionsUseCaseProvider,
      Provider<IAccount> accountProvider, Provider<HistoryOrdersDataState> dataStateProvider,
      Provider<HistoryOrdersActivity.Companion.HistoryActivityType> activityTypeProvider) {
    this.getHistoryTaskCollectionsUseCaseProvider = getHistoryTaskCollectionsUseCaseProvider;
    this.accountProvider = accountProvider;
    this.dataStateProvider = dataStateProvider;
    this.activityTypeProvider = activityTypeProvider;
  }

  @Override
  public HistoryOrderListDeliveryViewModel get() {
    return newInstance(getHistoryTaskCollectionsUseCaseProvider, accountProvider.get(), dataStateProvider.get(), activityTypeProvider.get());
  }

  public static HistoryOrderListDeliveryViewModel_Factory create(
      Provider getHistoryTaskCollectionsUseCaseProvider,
      Provider<IAccount> accountProvider, Provider<HistoryOrdersDataState> dataStateProvider,
      Provider<HistoryOrdersActivity.Companion.HistoryActivityType> activityTypeProvider) {
    return new HistoryOrderListDeliveryViewModel_Factory(getHistoryTaskCollectionsUseCaseProvider, accountProvider, dataStateProvider, activityTypeProvider);
  }

  /**
   * Builds the view model without providers for the three values that get would otherwise resolve.
   */
  public static HistoryOrderListDeliveryViewModel newInstance(
      Provider getHistoryTaskCollectionsUseCaseProvider, IAccount account,
      HistoryOrdersDataState dataState, HistoryOrdersActivity.Companion.HistoryActivityType activityType) {
    return new HistoryOrderListDeliveryViewModel(getHistoryTaskCollectionsUseCaseProvider, account, dataState, activityType);
  }
}
