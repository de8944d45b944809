/*
 * Creates DeliveryListPresenter objects from ten stored providers, of which only five are resolved
 * when get runs. The typed providers for settings data source, adapter, analytics, account storage
 * and account are turned into values. The five raw providers for the active orders flow, the
 * remote active orders, the accept use case, the settings contract and the user shift are passed
 * to the presenter as providers, so the presenter decides when, or whether, to resolve them.
 * newInstance mirrors this split, taking five values and five providers.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryListAdapter;

import javax.inject.Provider;

public final class DeliveryListPresenter_Factory implements Factory<DeliveryListPresenter> {
  /**
   * This raw provider is never resolved by the factory; get hands the provider object itself to
   * the presenter.
   */
  private final Provider getDeliveryActiveOrdersFlowProvider;

  private final Provider getDeliveryActiveOrdersRemoteProvider;

  private final Provider acceptDeliveryOrdersUseCaseProvider;

  /**
   * One of the five typed providers whose value get resolves before building the presenter.
   */
  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider settingsContractProvider;

  private final Provider<DeliveryListAdapter> adapterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AccountStorage> accountStorageProvider;

  /**
   * Like the other raw fields, this is passed through unresolved, so any failure in it surfaces
   * only inside the presenter, not in get.
   */
  private final Provider userShiftProvider;

  private final Provider<IAccount> accountProvider;

  /**
   * The untyped parameters are raw Provider. The compiler therefore accepts any provider
   * in those positions, and a mix-up is not caught at compile time.
   */
  public DeliveryListPresenter_Factory(
      Provider getDeliveryActiveOrdersFlowProvider,
      Provider getDeliveryActiveOrdersRemoteProvider,
      Provider acceptDeliveryOrdersUseCaseProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider settingsContractProvider,
      Provider<DeliveryListAdapter> adapterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AccountStorage> accountStorageProvider,
      Provider userShiftProvider,
      Provider<IAccount> accountProvider) {
    this.getDeliveryActiveOrdersFlowProvider = getDeliveryActiveOrdersFlowProvider;
    this.getDeliveryActiveOrdersRemoteProvider = getDeliveryActiveOrdersRemoteProvider;
    this.acceptDeliveryOrdersUseCaseProvider = acceptDeliveryOrdersUseCaseProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.settingsContractProvider = settingsContractProvider;
    this.adapterProvider = adapterProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountStorageProvider = accountStorageProvider;
    this.userShiftProvider = userShiftProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public DeliveryListPresenter get() {
    // Only settingsDataSourceProvider, adapterProvider, analyticsProvider, accountStorageProvider
    // and accountProvider are resolved here, in that order; the other five go through as
    // providers. If one resolution throws, the ones after it are skipped and no presenter is
    // built.
    return newInstance(getDeliveryActiveOrdersFlowProvider, getDeliveryActiveOrdersRemoteProvider, acceptDeliveryOrdersUseCaseProvider, settingsDataSourceProvider.get(), settingsContractProvider, adapterProvider.get(), analyticsProvider.get(), accountStorageProvider.get(), userShiftProvider, accountProvider.get());
  }

  public static DeliveryListPresenter_Factory create(
      Provider getDeliveryActiveOrdersFlowProvider,
      Provider getDeliveryActiveOrdersRemoteProvider,
      Provider acceptDeliveryOrdersUseCaseProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider settingsContractProvider,
      Provider<DeliveryListAdapter> adapterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AccountStorage> accountStorageProvider,
      Provider userShiftProvider,
      Provider<IAccount> accountProvider) {
    // Passes the ten providers straight to the constructor in the same order, so positions must
    // match exactly.
    return new DeliveryListPresenter_Factory(getDeliveryActiveOrdersFlowProvider, getDeliveryActiveOrdersRemoteProvider, acceptDeliveryOrdersUseCaseProvider, settingsDataSourceProvider, settingsContractProvider, adapterProvider, analyticsProvider, accountStorageProvider, userShiftProvider, accountProvider);
  }

  public static DeliveryListPresenter newInstance(
      Provider getDeliveryActiveOrdersFlowProvider,
      Provider getDeliveryActiveOrdersRemoteProvider,
      Provider acceptDeliveryOrdersUseCaseProvider,
      SettingsDataSource settingsDataSource,
      Provider settingsContractProvider,
      DeliveryListAdapter adapter, Analytics analytics, AccountStorage accountStorage,
      Provider userShiftProvider, IAccount account) {
    // The ten arguments alternate between resolved values and providers, so a caller must supply a
    // provider, not a value, in each raw position.
    return new DeliveryListPresenter(getDeliveryActiveOrdersFlowProvider, getDeliveryActiveOrdersRemoteProvider, acceptDeliveryOrdersUseCaseProvider, settingsDataSource, settingsContractProvider, adapter, analytics, accountStorage, userShiftProvider, account);
  }
}
