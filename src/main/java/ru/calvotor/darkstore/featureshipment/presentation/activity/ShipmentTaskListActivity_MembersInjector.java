/*
 * Injects five dependencies into a ShipmentTaskListActivity by assigning its fields directly: a
 * SettingsDataSource, an IAccount, userShift, an AppMediator and a ViewModelProvider.Factory.
 * create only stores the providers. injectMembers resolves four of them at injection time and
 * passes userShift through as a provider, setting each through a static inject method that can
 * also be called alone.
 */
package ru.calvotor.darkstore.featureshipment.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;

public final class ShipmentTaskListActivity_MembersInjector implements MembersInjector<ShipmentTaskListActivity> {
  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<IAccount> accountProvider;

  /**
   * A raw Provider with no declared value type. This class keeps it and forwards it but never
   * calls get on it.
   */
  private final Provider userShiftProvider;

  private final Provider<AppMediator> appMediatorProvider;

  /**
   * Provides the factory assigned to the activity for creating its ViewModels.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ShipmentTaskListActivity_MembersInjector(
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<IAccount> accountProvider,
      Provider userShiftProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.accountProvider = accountProvider;
    this.userShiftProvider = userShiftProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ShipmentTaskListActivity instance) {
    // Sets the settings source first and the ViewModel factory last. Each provider is asked only
    // when its field is reached, and a null value would be written unchanged.
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    injectAccount(instance, accountProvider.get());
    // Hands over the provider rather than a resolved value, so no userShift value exists at
    // injection time. The activity resolves it later by calling get.
    injectUserShift(instance, userShiftProvider);
    injectAppMediator(instance, appMediatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static MembersInjector<ShipmentTaskListActivity> create(
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<IAccount> accountProvider,
      Provider userShiftProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Constructor shortcut that stores the five providers without resolving any of them.
    return new ShipmentTaskListActivity_MembersInjector(settingsDataSourceProvider, accountProvider, userShiftProvider, appMediatorProvider, viewModelFactoryProvider);
  }

  public static void injectSettingsDataSource(ShipmentTaskListActivity instance,
      SettingsDataSource settingsDataSource) {
    // A direct field write, which requires the activity's field to be reachable from this package
    // and therefore not private.
    instance.settingsDataSource = settingsDataSource;
  }

  public static void injectAccount(ShipmentTaskListActivity instance, IAccount account) {
    instance.account = account;
  }

  public static void injectUserShift(ShipmentTaskListActivity instance,
      Provider userShift) {
    // Stores the provider object itself in the activity, as injectMembers supplies it.
    instance.userShift = userShift;
  }

  public static void injectAppMediator(ShipmentTaskListActivity instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectViewModelFactory(ShipmentTaskListActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
