/*
 * Fills the injectable fields of a SupplyDefectsActivity for Dagger's members injection. The
 * constructor or create holds four Providers. injectMembers resolves three of them with get and
 * writes each value straight into the matching activity field through the static inject methods.
 * The user-shift field instead receives the Provider object itself. The static inject methods each
 * set one field and can be called without building this injector.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.activity;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.featuresupplydefects.domain.datastate.SupplyDefectsDataState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyDefectsActivity_MembersInjector implements MembersInjector<SupplyDefectsActivity> {
  private final Provider<SupplyDefectsDataState> dataStateProvider;

  private final Provider<IAccount> accountProvider;

  /**
   * Raw-typed Provider, so its value type is not fixed in this class; it is passed on unresolved
   * rather than read here.
   */
  private final Provider userShiftProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  public SupplyDefectsActivity_MembersInjector(Provider<SupplyDefectsDataState> dataStateProvider,
      Provider<IAccount> accountProvider, Provider userShiftProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    this.dataStateProvider = dataStateProvider;
    this.accountProvider = accountProvider;
    this.userShiftProvider = userShiftProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
  }

  /**
   * Same as calling the constructor; nothing is cached, so every call returns a new injector over
   * the given providers.
   */
  public static MembersInjector<SupplyDefectsActivity> create(
      Provider<SupplyDefectsDataState> dataStateProvider, Provider<IAccount> accountProvider,
      Provider userShiftProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    return new SupplyDefectsActivity_MembersInjector(dataStateProvider, accountProvider, userShiftProvider, settingsDataSourceProvider);
  }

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

  public static void injectUserShift(SupplyDefectsActivity instance,
      Provider userShift) {
    instance.userShift = userShift;
  }

  public static void injectSettingsDataSource(SupplyDefectsActivity instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }
}
