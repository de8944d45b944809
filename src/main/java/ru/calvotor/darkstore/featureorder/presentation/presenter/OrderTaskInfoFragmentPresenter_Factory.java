/*
 * Builds OrderTaskInfoFragmentPresenter objects from five providers. Unlike the order-info
 * factory, get() resolves every dependency, SettingsApiContract included, so the presenter
 * receives plain instances. The constructor, create and newInstance take the account before the
 * settings contract, which is the reverse of OrderInfoFragmentPresenter_Factory. This order must
 * match the presenter constructor.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderInfoAdapter;

import javax.inject.Provider;

public final class OrderTaskInfoFragmentPresenter_Factory implements Factory<OrderTaskInfoFragmentPresenter> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<OrderInfoAdapter> fragmentAdapterProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<IAccount> accountProvider;

  /**
   * Resolved eagerly in get(), so the presenter receives the contract instance obtained at
   * construction time rather than a provider.
   */
  private final Provider<SettingsApiContract> settingsContractProvider;

  public OrderTaskInfoFragmentPresenter_Factory(Provider<Analytics> analyticsProvider,
      Provider<OrderInfoAdapter> fragmentAdapterProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<IAccount> accountProvider,
      Provider<SettingsApiContract> settingsContractProvider) {
    this.analyticsProvider = analyticsProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.accountProvider = accountProvider;
    this.settingsContractProvider = settingsContractProvider;
  }

  @Override
  public OrderTaskInfoFragmentPresenter get() {
    // Each call yields a new presenter. Providers are invoked left to right, and a throw from one
    // leaves the later ones uncalled.
    return newInstance(analyticsProvider.get(), fragmentAdapterProvider.get(), settingsDataSourceProvider.get(), accountProvider.get(), settingsContractProvider.get());
  }

  public static OrderTaskInfoFragmentPresenter_Factory create(
      Provider<Analytics> analyticsProvider, Provider<OrderInfoAdapter> fragmentAdapterProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<IAccount> accountProvider,
      Provider<SettingsApiContract> settingsContractProvider) {
    // Only forwards to the constructor; no dependency is resolved until get() runs.
    return new OrderTaskInfoFragmentPresenter_Factory(analyticsProvider, fragmentAdapterProvider, settingsDataSourceProvider, accountProvider, settingsContractProvider);
  }

  public static OrderTaskInfoFragmentPresenter newInstance(Analytics analytics,
      OrderInfoAdapter fragmentAdapter, SettingsDataSource settingsDataSource, IAccount account,
      SettingsApiContract settingsContract) {
    // Accepts resolved objects, so code can construct the presenter directly from hand-made
    // instances without any providers.
    return new OrderTaskInfoFragmentPresenter(analytics, fragmentAdapter, settingsDataSource, account, settingsContract);
  }
}
