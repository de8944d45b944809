/*
 * Writes six dependencies into an existing SelfPickupListActivity. injectMembers resolves five
 * providers with get and passes the IUserShift provider through unresolved, leaving the activity
 * to fetch a shift when it needs one. Fields are assigned one by one through static helpers, in
 * declaration order. Nothing is checked, so an exception from any get leaves the following fields
 * unset.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.interfaces.account.IUserShift;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of an existing SelfPickupListActivity; it creates nothing and leaves other fields
 * alone. Each provider is asked again on every injectMembers call.
 */
public final class SelfPickupListActivity_MembersInjector implements MembersInjector<SelfPickupListActivity> {
  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<IAccount> accountProvider;

  private final Provider<IUserShift> userShiftProvider;

  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Argument order is shared with create. The six types differ, so a reordered call will not
   * compile.
   */
  public SelfPickupListActivity_MembersInjector(Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<IAccount> accountProvider,
      Provider<IUserShift> userShiftProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.accountProvider = accountProvider;
    this.userShiftProvider = userShiftProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SelfPickupListActivity> create(Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<IAccount> accountProvider,
      Provider<IUserShift> userShiftProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Only forwards to the constructor; creating the injector resolves nothing.
    return new SelfPickupListActivity_MembersInjector(settingsDataSourceProvider, accountProvider, userShiftProvider, appMediatorProvider, analyticsProvider, viewModelFactoryProvider);
  }

  /**
   * Example: one call performs five get calls and one direct provider assignment, writing all six
   * fields. A second call on the same activity replaces them.
   */
  @Override
  public void injectMembers(SelfPickupListActivity instance) {
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    injectAccount(instance, accountProvider.get());
    // The provider is stored, so the shift is looked up later in the activity, not during
    // injection.
    injectUserShift(instance, userShiftProvider);
    injectAppMediator(instance, appMediatorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSettingsDataSource(SelfPickupListActivity instance, SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  public static void injectAccount(SelfPickupListActivity instance, IAccount account) {
    instance.account = account;
  }

  /**
   * Provider-typed parameter because the activity keeps the provider, not an IUserShift.
   */
  public static void injectUserShift(SelfPickupListActivity instance, Provider<IUserShift> userShift) {
    instance.userShift = userShift;
  }

  public static void injectAppMediator(SelfPickupListActivity instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectAnalytics(SelfPickupListActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(SelfPickupListActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
