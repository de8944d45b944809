/*
 * Builds SelfPickupListAdapter for Dagger from a time-formatter provider and a settings-contract
 * provider. On each get the settings contract is resolved and cast, while the time-formatter
 * provider is passed through unresolved, so the adapter obtains formatters itself whenever it
 * calls that provider.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;

import javax.inject.Provider;

public final class SelfPickupListAdapter_Factory implements Factory<SelfPickupListAdapter> {
  private final Provider timeFormatterProvider;

  private final Provider settingsContractProvider;

  public SelfPickupListAdapter_Factory(
      Provider timeFormatterProvider,
      Provider settingsContractProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
    this.settingsContractProvider = settingsContractProvider;
  }

  @Override
  public SelfPickupListAdapter get() {
    // Only the settings provider is called here; the time-formatter argument stays a Provider, as
    // newInstance expects.
    return newInstance(timeFormatterProvider, (SettingsApiContract) settingsContractProvider.get());
  }

  public static SelfPickupListAdapter_Factory create(
      Provider timeFormatterProvider,
      Provider settingsContractProvider) {
    return new SelfPickupListAdapter_Factory(timeFormatterProvider, settingsContractProvider);
  }

  public static SelfPickupListAdapter newInstance(
      Provider timeFormatter,
      SettingsApiContract settingsContract) {
    return new SelfPickupListAdapter(timeFormatter, settingsContract);
  }
}
