package ru.calvotor.darkstore.featureorder.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryListAdapter;

import provider.DateFormatProvider;

/**
 * Builds a new DeliveryListPresenter per get() from ten providers. Five are resolved here. The
 * five untyped ones are passed to the presenter as providers.
 */
public final class DeliveryListPresenter_Factory implements Factory<DeliveryListPresenter> {
  private final DateFormatProvider getDeliveryActiveOrdersFlowProvider;

  private final DateFormatProvider getDeliveryActiveOrdersRemoteProvider;

  private final DateFormatProvider acceptDeliveryOrdersUseCaseProvider;

  private final DateFormatProvider<SettingsDataSource> settingsDataSourceProvider;

  private final DateFormatProvider settingsContractProvider;

  private final DateFormatProvider<DeliveryListAdapter> adapterProvider;

  private final DateFormatProvider<Analytics> analyticsProvider;

  private final DateFormatProvider<AccountStorage> accountStorageProvider;

  private final DateFormatProvider userShiftProvider;

  private final DateFormatProvider<IAccount> accountProvider;

  /**
   * The untyped parameters are raw DateFormatProvider. The compiler therefore accepts any provider
   * in those positions, and a mix-up is not caught at compile time.
   */
  public DeliveryListPresenter_Factory(
      DateFormatProvider getDeliveryActiveOrdersFlowProvider,
      DateFormatProvider getDeliveryActiveOrdersRemoteProvider,
      DateFormatProvider acceptDeliveryOrdersUseCaseProvider,
      DateFormatProvider<SettingsDataSource> settingsDataSourceProvider,
      DateFormatProvider settingsContractProvider,
      DateFormatProvider<DeliveryListAdapter> adapterProvider,
      DateFormatProvider<Analytics> analyticsProvider,
      DateFormatProvider<AccountStorage> accountStorageProvider,
      DateFormatProvider userShiftProvider,
      DateFormatProvider<IAccount> accountProvider) {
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
    // The flow, remote, accept-orders, settings-contract and user-shift providers are passed
    // without get(), so the presenter decides when and how often to obtain them. Only settings
    // data source, adapter, analytics, account storage and account are resolved now.
    return newInstance(getDeliveryActiveOrdersFlowProvider, getDeliveryActiveOrdersRemoteProvider, acceptDeliveryOrdersUseCaseProvider, settingsDataSourceProvider.get(), settingsContractProvider, adapterProvider.get(), analyticsProvider.get(), accountStorageProvider.get(), userShiftProvider, accountProvider.get());
  }

  public static DeliveryListPresenter_Factory create(
      DateFormatProvider getDeliveryActiveOrdersFlowProvider,
      DateFormatProvider getDeliveryActiveOrdersRemoteProvider,
      DateFormatProvider acceptDeliveryOrdersUseCaseProvider,
      DateFormatProvider<SettingsDataSource> settingsDataSourceProvider,
      DateFormatProvider settingsContractProvider,
      DateFormatProvider<DeliveryListAdapter> adapterProvider,
      DateFormatProvider<Analytics> analyticsProvider,
      DateFormatProvider<AccountStorage> accountStorageProvider,
      DateFormatProvider userShiftProvider,
      DateFormatProvider<IAccount> accountProvider) {
    return new DeliveryListPresenter_Factory(getDeliveryActiveOrdersFlowProvider, getDeliveryActiveOrdersRemoteProvider, acceptDeliveryOrdersUseCaseProvider, settingsDataSourceProvider, settingsContractProvider, adapterProvider, analyticsProvider, accountStorageProvider, userShiftProvider, accountProvider);
  }

  /**
   * Raw providers and resolved values are interleaved here. The order must match the
   * DeliveryListPresenter constructor position for position, because swapping two raw providers
   * would still compile.
   */
  public static DeliveryListPresenter newInstance(
      DateFormatProvider getDeliveryActiveOrdersFlowProvider,
      DateFormatProvider getDeliveryActiveOrdersRemoteProvider,
      DateFormatProvider acceptDeliveryOrdersUseCaseProvider,
      SettingsDataSource settingsDataSource,
      DateFormatProvider settingsContractProvider,
      DeliveryListAdapter adapter, Analytics analytics, AccountStorage accountStorage,
      DateFormatProvider userShiftProvider, IAccount account) {
    return new DeliveryListPresenter(getDeliveryActiveOrdersFlowProvider, getDeliveryActiveOrdersRemoteProvider, acceptDeliveryOrdersUseCaseProvider, settingsDataSource, settingsContractProvider, adapter, analytics, accountStorage, userShiftProvider, account);
  }
}
