package ru.calvotor.darkstore.featureorder.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.interfaces.account.IUserShift;
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of an existing AdminOrderListActivity; it creates nothing and leaves other fields
 * alone. Each provider is asked again on every injectMembers call.
 */
public final class AdminOrderListActivity_MembersInjector implements MembersInjector<AdminOrderListActivity> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<IAccount> accountProvider;

  private final Provider<IUserShift> userShiftProvider;

  private final Provider<SettingsApiContract> settingsContractProvider;

  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AdminOrderListActivity_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<IAccount> accountProvider,
      Provider<IUserShift> userShiftProvider,
      Provider<SettingsApiContract> settingsContractProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.accountProvider = accountProvider;
    this.userShiftProvider = userShiftProvider;
    this.settingsContractProvider = settingsContractProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AdminOrderListActivity> create(Provider<Analytics> analyticsProvider,
      Provider<IAccount> accountProvider,
      Provider<IUserShift> userShiftProvider,
      Provider<SettingsApiContract> settingsContractProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AdminOrderListActivity_MembersInjector(analyticsProvider, accountProvider, userShiftProvider, settingsContractProvider, appMediatorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AdminOrderListActivity instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectAccount(instance, accountProvider.get());
    injectUserShift(instance, userShiftProvider);
    injectSettingsContract(instance, settingsContractProvider);
    injectAppMediator(instance, appMediatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(AdminOrderListActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAccount(AdminOrderListActivity instance, IAccount account) {
    instance.account = account;
  }

  public static void injectUserShift(AdminOrderListActivity instance, Provider<IUserShift> userShift) {
    instance.userShift = userShift;
  }

  public static void injectSettingsContract(AdminOrderListActivity instance, Provider<SettingsApiContract> settingsContract) {
    instance.settingsContract = settingsContract;
  }

  public static void injectAppMediator(AdminOrderListActivity instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectViewModelFactory(AdminOrderListActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
