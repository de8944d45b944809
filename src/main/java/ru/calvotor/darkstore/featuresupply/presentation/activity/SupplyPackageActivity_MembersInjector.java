/*
 * Fills three fields of an already constructed SupplyPackageActivity. injectMembers resolves the
 * account and the settings data source by calling get on their providers once per injection. It
 * passes the user shift provider over untouched, so the activity itself decides when to resolve
 * that value. Each static inject method is a single field write, and callers may also use it
 * directly with values of their own.
 */
package ru.calvotor.darkstore.featuresupply.presentation.activity;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupplyPackageActivity_MembersInjector implements MembersInjector<SupplyPackageActivity> {
  private final Provider<IAccount> accountProvider;

  // Held as a raw Provider, so neither this class nor the activity field it feeds checks the
  // element type at compile time. The class-level rawtypes and unchecked suppressions cover it.
  private final Provider userShiftProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  public SupplyPackageActivity_MembersInjector(Provider<IAccount> accountProvider,
      Provider userShiftProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    this.accountProvider = accountProvider;
    this.userShiftProvider = userShiftProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
  }

  public static MembersInjector<SupplyPackageActivity> create(Provider<IAccount> accountProvider,
      Provider userShiftProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    return new SupplyPackageActivity_MembersInjector(accountProvider, userShiftProvider, settingsDataSourceProvider);
  }

  @Override
  public void injectMembers(SupplyPackageActivity instance) {
    injectAccount(instance, accountProvider.get());
    // The activity receives the provider itself, not a resolved value
    injectUserShift(instance, userShiftProvider);
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
  }

  public static void injectAccount(SupplyPackageActivity instance, IAccount account) {
    instance.account = account;
  }

  public static void injectUserShift(SupplyPackageActivity instance,
      Provider userShift) {
    instance.userShift = userShift;
  }

  public static void injectSettingsDataSource(SupplyPackageActivity instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }
}
