/*
 * Builds an AccountDtoMapper from a SettingsDataSource taken from the provider. Each get call asks
 * the provider again and returns a new mapper, since no instance is cached here. newInstance
 * builds one directly from a SettingsDataSource that is already at hand.
 */
package ru.calvotor.darkstore.app.data.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.SettingsDataSource;

import javax.inject.Provider;

public final class AccountDtoMapper_Factory implements Factory<AccountDtoMapper> {
  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  public AccountDtoMapper_Factory(Provider<SettingsDataSource> settingsDataSourceProvider) {
    this.settingsDataSourceProvider = settingsDataSourceProvider;
  }

  @Override
  public AccountDtoMapper get() {
    return newInstance(settingsDataSourceProvider.get());
  }

  public static AccountDtoMapper_Factory create(
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    return new AccountDtoMapper_Factory(settingsDataSourceProvider);
  }

  public static AccountDtoMapper newInstance(SettingsDataSource settingsDataSource) {
    return new AccountDtoMapper(settingsDataSource);
  }
}
