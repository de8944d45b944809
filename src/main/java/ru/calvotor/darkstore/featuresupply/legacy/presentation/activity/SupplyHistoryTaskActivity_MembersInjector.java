/*
 * Injects five dependencies into an existing SupplyHistoryTaskActivity. The constructor or
 * create() stores the providers. injectMembers resolves four of them, casts each, writes them
 * through the static setters, and passes the user-shift provider through unresolved. Unlike the
 * other activity injectors, the order here starts with the account and the user shift, and the
 * constructor parameters follow that same order, so callers must pass providers in this sequence.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigning instance fields from outside the activity relies on those fields being non-private and
 * on the shared package.
 */
public final class SupplyHistoryTaskActivity_MembersInjector implements MembersInjector<SupplyHistoryTaskActivity> {
  private final Provider accountProvider;

  private final Provider userShiftProvider;

  private final Provider settingsDataSourceProvider;

  private final Provider appMediatorProvider;

  private final Provider viewModelFactoryProvider;

  /**
   * Parameter order is account, user shift, settings, app mediator, view-model factory; because
   * every parameter is a raw Provider, the compiler cannot catch a swapped pair.
   */
  public SupplyHistoryTaskActivity_MembersInjector(Provider accountProvider,
      Provider userShiftProvider, Provider settingsDataSourceProvider,
      Provider appMediatorProvider, Provider viewModelFactoryProvider) {
    this.accountProvider = accountProvider;
    this.userShiftProvider = userShiftProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SupplyHistoryTaskActivity> create(
      Provider accountProvider, Provider userShiftProvider,
      Provider settingsDataSourceProvider, Provider appMediatorProvider,
      Provider viewModelFactoryProvider) {
    return new SupplyHistoryTaskActivity_MembersInjector(accountProvider, userShiftProvider, settingsDataSourceProvider, appMediatorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SupplyHistoryTaskActivity instance) {
    injectAccount(instance, (IAccount) accountProvider.get());
    // The user shift is the one dependency given as a Provider, so no value is resolved for it at
    // injection time.
    injectUserShift(instance, userShiftProvider);
    injectSettingsDataSource(instance, (SettingsDataSource) settingsDataSourceProvider.get());
    injectAppMediator(instance, (AppMediator) appMediatorProvider.get());
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
  }

  public static void injectAccount(SupplyHistoryTaskActivity instance, IAccount account) {
    instance.account = account;
  }

  public static void injectUserShift(SupplyHistoryTaskActivity instance, Provider userShift) {
    instance.userShift = userShift;
  }

  public static void injectSettingsDataSource(SupplyHistoryTaskActivity instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  public static void injectAppMediator(SupplyHistoryTaskActivity instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectViewModelFactory(SupplyHistoryTaskActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
