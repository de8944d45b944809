/*
 * Builds SupplyListPresenter objects for Dagger's Factory contract from four providers: the list
 * adapter, analytics, the account interface and account storage. create only keeps the providers.
 * get resolves all four, in constructor parameter order, and passes them to newInstance, which
 * calls the presenter constructor. This presenter takes both an IAccount and an AccountStorage.
 * Every get call yields a new presenter.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyListAdapter;

import javax.inject.Provider;

public final class SupplyListPresenter_Factory implements Factory<SupplyListPresenter> {
  private final Provider adapterProvider;

  private final Provider analyticsProvider;

  private final Provider accountProvider;

  private final Provider accountStorageProvider;

  public SupplyListPresenter_Factory(Provider adapterProvider,
      Provider analyticsProvider, Provider accountProvider,
      Provider accountStorageProvider) {
    this.adapterProvider = adapterProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountProvider = accountProvider;
    this.accountStorageProvider = accountStorageProvider;
  }

  @Override
  public SupplyListPresenter get() {
    // Each provider result is cast to its exact parameter type. A provider that returns the wrong
    // type causes a ClassCastException here, and the remaining providers are not called.
    return newInstance((SupplyListAdapter) adapterProvider.get(), (Analytics) analyticsProvider.get(),
        (IAccount) accountProvider.get(), (AccountStorage) accountStorageProvider.get());
  }

  public static SupplyListPresenter_Factory create(Provider adapterProvider,
      Provider analyticsProvider, Provider accountProvider,
      Provider accountStorageProvider) {
    return new SupplyListPresenter_Factory(adapterProvider, analyticsProvider, accountProvider, accountStorageProvider);
  }

  /**
   * Builds the presenter directly, without providers. The caller must supply all four dependencies
   * in this order.
   */
  public static SupplyListPresenter newInstance(SupplyListAdapter adapter, Analytics analytics,
      IAccount account, AccountStorage accountStorage) {
    return new SupplyListPresenter(adapter, analytics, account, accountStorage);
  }
}
