/*
 * Builds DeliveryListAdapter instances for Dagger. The settings contract is resolved to a value on
 * each get(), while the time formatter provider is handed over whole for the adapter to resolve
 * later.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;

import javax.inject.Provider;

public final class DeliveryListAdapter_Factory implements Factory<DeliveryListAdapter> {
  private final Provider timeFormatterProvider;

  private final Provider settingsContractProvider;

  public DeliveryListAdapter_Factory(Provider timeFormatterProvider,
      Provider settingsContractProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
    this.settingsContractProvider = settingsContractProvider;
  }

  @Override
  public DeliveryListAdapter get() {
    // Returns a fresh adapter on each call. A settings binding of another type throws
    // ClassCastException here rather than inside the adapter.
    return newInstance(timeFormatterProvider, (SettingsApiContract) settingsContractProvider.get());
  }

  public static DeliveryListAdapter_Factory create(Provider timeFormatterProvider,
      Provider settingsContractProvider) {
    return new DeliveryListAdapter_Factory(timeFormatterProvider, settingsContractProvider);
  }

  public static DeliveryListAdapter newInstance(Provider timeFormatter,
      SettingsApiContract settingsContract) {
    return new DeliveryListAdapter(timeFormatter, settingsContract);
  }
}
