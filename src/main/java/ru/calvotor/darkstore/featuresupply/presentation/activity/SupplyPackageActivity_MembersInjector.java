package ru.calvotor.darkstore.featuresupply.presentation.activity;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;

import v3.b_2;

import w3.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupplyPackageActivity_MembersInjector implements b_2<SupplyPackageActivity> {
  private final a_2<IAccount> accountProvider;

  // Raw type, so the element type of the user shift is not checked here or in injectUserShift.
  private final a_2 userShiftProvider;

  private final a_2<SettingsDataSource> settingsDataSourceProvider;

  public SupplyPackageActivity_MembersInjector(a_2<IAccount> accountProvider,
      a_2 userShiftProvider,
      a_2<SettingsDataSource> settingsDataSourceProvider) {
    this.accountProvider = accountProvider;
    this.userShiftProvider = userShiftProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
  }

  public static b_2<SupplyPackageActivity> create(a_2<IAccount> accountProvider,
      a_2 userShiftProvider,
      a_2<SettingsDataSource> settingsDataSourceProvider) {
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
      a_2 userShift) {
    instance.userShift = userShift;
  }

  public static void injectSettingsDataSource(SupplyPackageActivity instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }
}
