/*
 * Fills the Dagger-injected fields of a WriteOffTaskListActivity: settings source, account, user
 * shift, app mediator and ViewModel factory. One provider is stored per field. injectMembers
 * resolves four of these providers and writes each value through a static setter. The user shift
 * field gets its provider object as is. The activity must be injected before it reads these
 * fields.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WriteOffTaskListActivity_MembersInjector implements MembersInjector {
  private final Provider settingsDataSourceProvider;

  private final Provider accountProvider;

  /**
   * injectMembers never resolves this provider; the object itself becomes the activity's userShift
   * field.
   */
  private final Provider userShiftProvider;

  private final Provider appMediatorProvider;

  private final Provider viewModelFactoryProvider;

  public WriteOffTaskListActivity_MembersInjector(
      Provider settingsDataSourceProvider,
      Provider accountProvider,
      Provider userShiftProvider,
      Provider appMediatorProvider,
      Provider viewModelFactoryProvider) {
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.accountProvider = accountProvider;
    this.userShiftProvider = userShiftProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * The five parameters share the raw Provider type, so the order must match the constructor
   * exactly. A mix-up compiles but fails with a ClassCastException when injection runs.
   */
  public static MembersInjector create(
      Provider settingsDataSourceProvider,
      Provider accountProvider,
      Provider userShiftProvider,
      Provider appMediatorProvider,
      Provider viewModelFactoryProvider) {
    return new WriteOffTaskListActivity_MembersInjector(
        settingsDataSourceProvider,
        accountProvider,
        userShiftProvider,
        appMediatorProvider,
        viewModelFactoryProvider
    );
  }

  /**
   * Interface entry point. A non-WriteOffTaskListActivity argument fails the cast before any field
   * is touched.
   */
  @Override
  public void injectMembers(Object instance) {
    injectMembers((WriteOffTaskListActivity) instance);
  }

  /**
   * The order here differs from the task activity's injector: the settings source comes first and
   * the ViewModel factory last. If one provider throws, the fields after it stay unset. Repeated
   * calls fetch new values from unscoped providers.
   */
  public void injectMembers(WriteOffTaskListActivity instance) {
    injectSettingsDataSource(instance, (SettingsDataSource) settingsDataSourceProvider.get());
    injectAccount(instance, (IAccount) accountProvider.get());
    // the provider itself is injected, not its value
    injectUserShift(instance, userShiftProvider);
    injectAppMediator(instance, (AppMediator) appMediatorProvider.get());
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
  }

  /**
   * Each static setter assigns one activity field directly, so those fields must not be private. A
   * setter can be used on its own to set a single field.
   */
  public static void injectSettingsDataSource(WriteOffTaskListActivity instance, SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  public static void injectAccount(WriteOffTaskListActivity instance, IAccount account) {
    instance.account = account;
  }

  public static void injectUserShift(WriteOffTaskListActivity instance, Provider userShift) {
    instance.userShift = userShift;
  }

  public static void injectAppMediator(WriteOffTaskListActivity instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectViewModelFactory(WriteOffTaskListActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
