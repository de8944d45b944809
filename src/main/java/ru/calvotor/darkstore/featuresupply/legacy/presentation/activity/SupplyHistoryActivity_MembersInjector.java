/*
 * Injects six dependencies into an existing SupplyHistoryActivity. Providers come in through the
 * constructor or create() and are kept for the injector's lifetime. Each injectMembers call
 * resolves five of them again, casts them, and assigns them through the static setters, while the
 * user-shift provider is handed over unresolved. The setters match the supplies-list injector,
 * except that no roll-cage mediator is injected.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The static setters assign SupplyHistoryActivity fields directly, which compiles only while those
 * fields stay non-private and this class stays in the activity's package.
 */
public final class SupplyHistoryActivity_MembersInjector implements MembersInjector<SupplyHistoryActivity> {
  private final Provider preferenceProvider;

  private final Provider appMediatorProvider;

  private final Provider settingsDataSourceProvider;

  private final Provider accountProvider;

  private final Provider viewModelFactoryProvider;

  private final Provider userShiftProvider;

  public SupplyHistoryActivity_MembersInjector(Provider preferenceProvider,
      Provider appMediatorProvider, Provider settingsDataSourceProvider,
      Provider accountProvider, Provider viewModelFactoryProvider,
      Provider userShiftProvider) {
    this.preferenceProvider = preferenceProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.accountProvider = accountProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userShiftProvider = userShiftProvider;
  }

  public static MembersInjector<SupplyHistoryActivity> create(
      Provider preferenceProvider, Provider appMediatorProvider,
      Provider settingsDataSourceProvider, Provider accountProvider,
      Provider viewModelFactoryProvider, Provider userShiftProvider) {
    return new SupplyHistoryActivity_MembersInjector(preferenceProvider, appMediatorProvider, settingsDataSourceProvider, accountProvider, viewModelFactoryProvider, userShiftProvider);
  }

  /**
   * Calling this twice on one activity overwrites every field with whatever the providers return
   * on the second pass.
   */
  @Override
  public void injectMembers(SupplyHistoryActivity instance) {
    injectPreference(instance, (PreferencesStorage) preferenceProvider.get());
    injectAppMediator(instance, (AppMediator) appMediatorProvider.get());
    injectSettingsDataSource(instance, (SettingsDataSource) settingsDataSourceProvider.get());
    injectAccount(instance, (IAccount) accountProvider.get());
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    // Passed as the Provider itself, so resolving the user shift is left to the activity and
    // happens when it asks.
    injectUserShift(instance, userShiftProvider);
  }

  /**
   * Each setter is public and static, so a single field can be set without building the injector
   * and its providers.
   */
  public static void injectPreference(SupplyHistoryActivity instance,
      PreferencesStorage preference) {
    instance.preference = preference;
  }

  public static void injectAppMediator(SupplyHistoryActivity instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectSettingsDataSource(SupplyHistoryActivity instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  public static void injectAccount(SupplyHistoryActivity instance, IAccount account) {
    instance.account = account;
  }

  public static void injectViewModelFactory(SupplyHistoryActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUserShift(SupplyHistoryActivity instance, Provider userShift) {
    instance.userShift = userShift;
  }
}
