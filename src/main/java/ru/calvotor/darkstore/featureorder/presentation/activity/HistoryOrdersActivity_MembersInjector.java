/*
 * Fills seven fields of an existing HistoryOrdersActivity. injectMembers reads six providers and
 * writes each result through a static setter, and stores the userShift provider as it is, so an
 * IUserShift is only obtained when the activity calls get on that field.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.interfaces.account.IUserShift;
import ru.calvotor.darkstore.common.utils.Permission;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of an existing HistoryOrdersActivity; it creates nothing and leaves other fields
 * alone. Each provider is asked again on every injectMembers call.
 */
public final class HistoryOrdersActivity_MembersInjector implements MembersInjector<HistoryOrdersActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<IAccount> accountProvider;

  private final Provider<IUserShift> userShiftProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<Permission> callPermissionProvider;

  /**
   * Keeps the seven providers without calling them or checking for null; a null one, other than
   * userShiftProvider, only surfaces as a NullPointerException when injectMembers reaches it. All
   * parameter types differ, so a misplaced argument fails to compile.
   */
  public HistoryOrdersActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<IAccount> accountProvider,
      Provider<IUserShift> userShiftProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider<Permission> callPermissionProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.accountProvider = accountProvider;
    this.userShiftProvider = userShiftProvider;
    this.analyticsProvider = analyticsProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.callPermissionProvider = callPermissionProvider;
  }

  /**
   * Builds the injector through the constructor, passing the seven providers in the same order.
   */
  public static MembersInjector<HistoryOrdersActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<IAccount> accountProvider,
      Provider<IUserShift> userShiftProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider<Permission> callPermissionProvider) {
    return new HistoryOrdersActivity_MembersInjector(viewModelFactoryProvider, settingsDataSourceProvider, accountProvider, userShiftProvider, analyticsProvider, appMediatorProvider, callPermissionProvider);
  }

  @Override
  public void injectMembers(HistoryOrdersActivity instance) {
    // Order of writes follows the lines below; a throwing get leaves the fields after it
    // unwritten, while those before it stay set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    injectAccount(instance, accountProvider.get());
    // The field takes Provider<IUserShift>, so the provider is passed along without get.
    injectUserShift(instance, userShiftProvider);
    injectAnalytics(instance, analyticsProvider.get());
    injectAppMediator(instance, appMediatorProvider.get());
    // callPermission is written last, so it is the first field left unset if any earlier get
    // fails.
    injectCallPermission(instance, callPermissionProvider.get());
  }

  /**
   * Each setter is a single assignment with no null check and no provider involved, so it can set
   * one field from a value the caller already holds.
   */
  public static void injectViewModelFactory(HistoryOrdersActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSettingsDataSource(HistoryOrdersActivity instance, SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  public static void injectAccount(HistoryOrdersActivity instance, IAccount account) {
    instance.account = account;
  }

  /**
   * The only setter in this file whose parameter is a provider rather than a finished object.
   */
  public static void injectUserShift(HistoryOrdersActivity instance, Provider<IUserShift> userShift) {
    instance.userShift = userShift;
  }

  public static void injectAnalytics(HistoryOrdersActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Stores the AppMediator as given; injectMembers calls it with the result of
   * appMediatorProvider.get().
   */
  public static void injectAppMediator(HistoryOrdersActivity instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectCallPermission(HistoryOrdersActivity instance, Permission callPermission) {
    instance.callPermission = callPermission;
  }
}
