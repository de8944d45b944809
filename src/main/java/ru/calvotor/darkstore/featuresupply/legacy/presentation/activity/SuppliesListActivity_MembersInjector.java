/*
 * Fills the injectable fields of a SuppliesListActivity that already exists. The seven providers
 * are stored once, through the constructor or create(). injectMembers then resolves six of them in
 * a fixed order, casts each result, and writes it into the activity through the static inject
 * methods, while the user-shift provider itself is stored unresolved. Those static setters assign
 * fields directly, so they can also be called on their own to set a single dependency.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coredi.mediator.SupplyRollCageMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writing instance.preference and the other fields from this class requires those fields on
 * SuppliesListActivity to be non-private; it compiles because both classes sit in the same
 * package.
 */
public final class SuppliesListActivity_MembersInjector implements MembersInjector<SuppliesListActivity> {
  private final Provider preferenceProvider;

  private final Provider appMediatorProvider;

  private final Provider rollCageMediatorProvider;

  private final Provider settingsDataSourceProvider;

  private final Provider accountProvider;

  private final Provider viewModelFactoryProvider;

  private final Provider userShiftProvider;

  public SuppliesListActivity_MembersInjector(Provider preferenceProvider,
      Provider appMediatorProvider, Provider rollCageMediatorProvider,
      Provider settingsDataSourceProvider, Provider accountProvider,
      Provider viewModelFactoryProvider, Provider userShiftProvider) {
    this.preferenceProvider = preferenceProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.rollCageMediatorProvider = rollCageMediatorProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.accountProvider = accountProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userShiftProvider = userShiftProvider;
  }

  public static MembersInjector<SuppliesListActivity> create(
      Provider preferenceProvider, Provider appMediatorProvider,
      Provider rollCageMediatorProvider, Provider settingsDataSourceProvider,
      Provider accountProvider, Provider viewModelFactoryProvider,
      Provider userShiftProvider) {
    return new SuppliesListActivity_MembersInjector(preferenceProvider, appMediatorProvider, rollCageMediatorProvider, settingsDataSourceProvider, accountProvider, viewModelFactoryProvider, userShiftProvider);
  }

  /**
   * The fields are set one at a time in the order below. If a provider's get() throws, fields
   * assigned earlier keep their new values and later ones stay as they were.
   */
  @Override
  public void injectMembers(SuppliesListActivity instance) {
    injectPreference(instance, (PreferencesStorage) preferenceProvider.get());
    injectAppMediator(instance, (AppMediator) appMediatorProvider.get());
    injectRollCageMediator(instance, (SupplyRollCageMediator) rollCageMediatorProvider.get());
    injectSettingsDataSource(instance, (SettingsDataSource) settingsDataSourceProvider.get());
    injectAccount(instance, (IAccount) accountProvider.get());
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    // The activity receives the Provider, not a value, so no user shift is resolved during
    // injection; each get() the activity makes later is a separate request to that provider.
    injectUserShift(instance, userShiftProvider);
  }

  public static void injectPreference(SuppliesListActivity instance,
      PreferencesStorage preference) {
    instance.preference = preference;
  }

  public static void injectAppMediator(SuppliesListActivity instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectRollCageMediator(SuppliesListActivity instance,
      SupplyRollCageMediator rollCageMediator) {
    instance.rollCageMediator = rollCageMediator;
  }

  public static void injectSettingsDataSource(SuppliesListActivity instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  public static void injectAccount(SuppliesListActivity instance, IAccount account) {
    instance.account = account;
  }

  public static void injectViewModelFactory(SuppliesListActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores a provider rather than a resolved value, unlike the other setters in this class.
   */
  public static void injectUserShift(SuppliesListActivity instance, Provider userShift) {
    instance.userShift = userShift;
  }
}
