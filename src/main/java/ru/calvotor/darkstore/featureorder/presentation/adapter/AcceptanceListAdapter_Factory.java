/*
 * Builds AcceptanceListAdapter instances for Dagger from two providers. get() resolves the
 * settings contract to a value but passes the time formatter provider itself, so the adapter can
 * ask it for a formatter later.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;

import javax.inject.Provider;

public final class AcceptanceListAdapter_Factory implements Factory<AcceptanceListAdapter> {
  private final Provider timeFormatterProvider;

  private final Provider settingsContractProvider;

  public AcceptanceListAdapter_Factory(Provider timeFormatterProvider,
      Provider settingsContractProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
    this.settingsContractProvider = settingsContractProvider;
  }

  @Override
  public AcceptanceListAdapter get() {
    // Builds a new adapter on each call. The settings value is cast, so a binding of another type
    // throws ClassCastException here.
    return newInstance(timeFormatterProvider, (SettingsApiContract) settingsContractProvider.get());
  }

  public static AcceptanceListAdapter_Factory create(Provider timeFormatterProvider,
      Provider settingsContractProvider) {
    return new AcceptanceListAdapter_Factory(timeFormatterProvider, settingsContractProvider);
  }

  public static AcceptanceListAdapter newInstance(Provider timeFormatter,
      SettingsApiContract settingsContract) {
    return new AcceptanceListAdapter(timeFormatter, settingsContract);
  }
}
