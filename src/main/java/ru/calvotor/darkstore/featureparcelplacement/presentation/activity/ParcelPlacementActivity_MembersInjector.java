/*
 * Fills the account, user shift and settings fields of a ParcelPlacementActivity from three Dagger
 * providers held since construction. injectMembers resolves the account and settings providers at
 * once, but stores the user shift provider itself so the activity can ask it for a value later.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.activity;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParcelPlacementActivity_MembersInjector implements MembersInjector {
  private final Provider accountProvider;

  private final Provider userShiftProvider;

  private final Provider settingsDataSourceProvider;

  public ParcelPlacementActivity_MembersInjector(Provider accountProvider,
      Provider userShiftProvider,
      Provider settingsDataSourceProvider) {
    this.accountProvider = accountProvider;
    this.userShiftProvider = userShiftProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
  }

  public static MembersInjector create(
      Provider accountProvider, Provider userShiftProvider,
      Provider settingsDataSourceProvider) {
    return new ParcelPlacementActivity_MembersInjector(accountProvider, userShiftProvider, settingsDataSourceProvider);
  }

  @Override
  public void injectMembers(Object o) {
    // Lets the untyped MembersInjector entry point reach the typed overload; any object that is
    // not a ParcelPlacementActivity throws ClassCastException here.
    injectMembers((ParcelPlacementActivity) o);
  }

  public void injectMembers(ParcelPlacementActivity instance) {
    // Fields are set one at a time in this order, so a failed cast on a later line leaves the
    // earlier fields already assigned.
    injectAccount(instance, (IAccount) accountProvider.get());
    // No get() call here: the field receives the Provider, and each later get() on it happens
    // inside the activity.
    injectUserShift(instance, userShiftProvider);
    injectSettingsDataSource(instance, (SettingsDataSource) settingsDataSourceProvider.get());
  }

  public static void injectAccount(ParcelPlacementActivity instance, IAccount account) {
    instance.account = account;
  }

  public static void injectUserShift(ParcelPlacementActivity instance, Provider userShift) {
    instance.userShift = userShift;
  }

  public static void injectSettingsDataSource(ParcelPlacementActivity instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }
}
