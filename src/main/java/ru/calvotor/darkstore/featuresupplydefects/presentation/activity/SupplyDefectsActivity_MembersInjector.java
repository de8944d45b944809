package ru.calvotor.darkstore.featuresupplydefects.presentation.activity;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.featuresupplydefects.domain.datastate.SupplyDefectsDataState;

import injection.InstanceInjector;

import provision.InstanceProvider;

/**
 * Fills the activity's fields from four providers. The fields are assigned directly from another
 * class, so in the activity they must have at least package access.
 */
public final class SupplyDefectsActivity_MembersInjector implements InstanceInjector<SupplyDefectsActivity> {
  private final InstanceProvider<SupplyDefectsDataState> dataStateProvider;

  private final InstanceProvider<IAccount> accountProvider;

  /**
   * Raw type, so nothing here checks what this provider yields. The activity keeps the provider
   * and resolves the user shift itself.
   */
  private final InstanceProvider userShiftProvider;

  private final InstanceProvider<SettingsDataSource> settingsDataSourceProvider;

  public SupplyDefectsActivity_MembersInjector(InstanceProvider<SupplyDefectsDataState> dataStateProvider,
      InstanceProvider<IAccount> accountProvider, InstanceProvider userShiftProvider,
      InstanceProvider<SettingsDataSource> settingsDataSourceProvider) {
    this.dataStateProvider = dataStateProvider;
    this.accountProvider = accountProvider;
    this.userShiftProvider = userShiftProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
  }

  public static InstanceInjector<SupplyDefectsActivity> create(
      InstanceProvider<SupplyDefectsDataState> dataStateProvider, InstanceProvider<IAccount> accountProvider,
      InstanceProvider userShiftProvider,
      InstanceProvider<SettingsDataSource> settingsDataSourceProvider) {
    return new SupplyDefectsActivity_MembersInjector(dataStateProvider, accountProvider, userShiftProvider, settingsDataSourceProvider);
  }

  /**
   * Each call resolves three providers again. Whether two activities share an instance depends on
   * those providers, not on this class.
   */
  @Override
  public void injectMembers(SupplyDefectsActivity instance) {
    injectDataState(instance, dataStateProvider.get());
    injectAccount(instance, accountProvider.get());
    // The activity receives the provider itself, not a resolved value
    injectUserShift(instance, userShiftProvider);
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
  }

  public static void injectDataState(SupplyDefectsActivity instance,
      SupplyDefectsDataState dataState) {
    instance.dataState = dataState;
  }

  public static void injectAccount(SupplyDefectsActivity instance, IAccount account) {
    instance.account = account;
  }

  /**
   * Static, so a caller can set this one field without building the injector.
   */
  public static void injectUserShift(SupplyDefectsActivity instance,
      InstanceProvider userShift) {
    instance.userShift = userShift;
  }

  public static void injectSettingsDataSource(SupplyDefectsActivity instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }
}
