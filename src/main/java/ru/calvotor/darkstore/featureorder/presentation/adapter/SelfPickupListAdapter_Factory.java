package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;

import w3.a_2;

/**
 * Builds a new SelfPickupListAdapter per get() call. Only the settings contract is resolved here.
 */
public final class SelfPickupListAdapter_Factory implements Factory<SelfPickupListAdapter> {
  private final a_2 timeFormatterProvider;

  private final a_2 settingsContractProvider;

  public SelfPickupListAdapter_Factory(
      a_2 timeFormatterProvider,
      a_2 settingsContractProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
    this.settingsContractProvider = settingsContractProvider;
  }

  @Override
  public SelfPickupListAdapter get() {
    // timeFormatterProvider is passed as the field itself, not its get() result. The settings
    // contract is fetched and cast, which throws ClassCastException on a mismatched type.
    return newInstance(timeFormatterProvider, (SettingsApiContract) settingsContractProvider.get());
  }

  public static SelfPickupListAdapter_Factory create(
      a_2 timeFormatterProvider,
      a_2 settingsContractProvider) {
    return new SelfPickupListAdapter_Factory(timeFormatterProvider, settingsContractProvider);
  }

  public static SelfPickupListAdapter newInstance(
      a_2 timeFormatter,
      SettingsApiContract settingsContract) {
    return new SelfPickupListAdapter(timeFormatter, settingsContract);
  }
}
