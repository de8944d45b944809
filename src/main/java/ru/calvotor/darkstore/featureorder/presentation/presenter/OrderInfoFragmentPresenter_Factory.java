/*
 * Builds OrderInfoFragmentPresenter objects from five providers held in final fields. get()
 * resolves analytics, the adapter, the settings data source and the account to instances. It
 * passes the settings contract provider itself instead of a resolved value, so the presenter
 * decides when, and how often, to obtain a SettingsApiContract. create is a static wrapper around
 * the constructor. newInstance lets a caller build a presenter from ready objects without any
 * providers.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderInfoAdapter;

import javax.inject.Provider;

public final class OrderInfoFragmentPresenter_Factory implements Factory<OrderInfoFragmentPresenter> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<OrderInfoAdapter> fragmentAdapterProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  /**
   * Kept and forwarded as a provider, because newInstance takes Provider<SettingsApiContract>.
   * get() never resolves it.
   */
  private final Provider<SettingsApiContract> settingsContractProvider;

  private final Provider<IAccount> accountProvider;

  public OrderInfoFragmentPresenter_Factory(Provider<Analytics> analyticsProvider,
      Provider<OrderInfoAdapter> fragmentAdapterProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<SettingsApiContract> settingsContractProvider,
      Provider<IAccount> accountProvider) {
    this.analyticsProvider = analyticsProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.settingsContractProvider = settingsContractProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public OrderInfoFragmentPresenter get() {
    // Each call creates a new presenter through new. The four resolving calls run left to right,
    // so an exception from one leaves the later ones uncalled.
    return newInstance(analyticsProvider.get(), fragmentAdapterProvider.get(), settingsDataSourceProvider.get(), settingsContractProvider, accountProvider.get());
  }

  public static OrderInfoFragmentPresenter_Factory create(Provider<Analytics> analyticsProvider,
      Provider<OrderInfoAdapter> fragmentAdapterProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<SettingsApiContract> settingsContractProvider, Provider<IAccount> accountProvider) {
    return new OrderInfoFragmentPresenter_Factory(analyticsProvider, fragmentAdapterProvider, settingsDataSourceProvider, settingsContractProvider, accountProvider);
  }

  public static OrderInfoFragmentPresenter newInstance(Analytics analytics,
      OrderInfoAdapter fragmentAdapter, SettingsDataSource settingsDataSource,
      Provider<SettingsApiContract> settingsContractProvider, IAccount account) {
    // All five parameter types differ, so passing arguments in the wrong order fails to compile
    // instead of silently swapping values.
    return new OrderInfoFragmentPresenter(analytics, fragmentAdapter, settingsDataSource, settingsContractProvider, account);
  }
}
