/*
 * Fills the dependency fields of an InventoryActivity that already exists, following Dagger's
 * MembersInjector contract, rather than constructing it. Five providers are held from
 * construction. injectMembers resolves four of them and writes the results straight into the
 * activity's fields. The user-shift provider is handed over unresolved. Each static inject method
 * writes one field and can be called on its own with a value obtained elsewhere.
 */
package ru.calvotor.darkstore.featureinventory.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InventoryActivity_MembersInjector implements MembersInjector<InventoryActivity> {
  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<IAccount> accountProvider;

  /**
   * Held as a raw Provider with no type argument. The activity stores the provider itself, so the
   * activity decides when and how often to call get() on it.
   */
  private final Provider userShiftProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InventoryActivity_MembersInjector(Provider<AppMediator> appMediatorProvider,
      Provider<IAccount> accountProvider,
      Provider userShiftProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.accountProvider = accountProvider;
    this.userShiftProvider = userShiftProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(InventoryActivity instance) {
    // Fields are set in the listed order, and each provider is resolved just before its own
    // assignment. A null instance throws NullPointerException at this first assignment, after
    // appMediatorProvider.get() has already run.
    injectAppMediator(instance, appMediatorProvider.get());
    injectAccount(instance, accountProvider.get());
    // No get() call here, unlike the other four fields.
    injectUserShift(instance, userShiftProvider);
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static MembersInjector<InventoryActivity> create(
      Provider<AppMediator> appMediatorProvider,
      Provider<IAccount> accountProvider,
      Provider userShiftProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InventoryActivity_MembersInjector(appMediatorProvider, accountProvider, userShiftProvider, settingsDataSourceProvider, viewModelFactoryProvider);
  }

  public static void injectAppMediator(InventoryActivity instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectAccount(InventoryActivity instance, IAccount account) {
    instance.account = account;
  }

  public static void injectUserShift(InventoryActivity instance,
      Provider userShift) {
    instance.userShift = userShift;
  }

  public static void injectSettingsDataSource(InventoryActivity instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  public static void injectViewModelFactory(InventoryActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
