/*
 * Builds AdminOrderListAdapter instances for Dagger. Each get() resolves the settings contract to
 * a value and passes the time formatter provider on whole, so the adapter decides when to ask it.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;

import javax.inject.Provider;

public final class AdminOrderListAdapter_Factory implements Factory<AdminOrderListAdapter> {
  private final Provider timeFormatterProvider;

  private final Provider settingsContractProvider;

  public AdminOrderListAdapter_Factory(Provider timeFormatterProvider,
      Provider settingsContractProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
    this.settingsContractProvider = settingsContractProvider;
  }

  @Override
  public AdminOrderListAdapter get() {
    // A new adapter is returned on every call. A settings binding of the wrong type throws
    // ClassCastException before construction.
    return newInstance(timeFormatterProvider, (SettingsApiContract) settingsContractProvider.get());
  }

  public static AdminOrderListAdapter_Factory create(Provider timeFormatterProvider,
      Provider settingsContractProvider) {
    return new AdminOrderListAdapter_Factory(timeFormatterProvider, settingsContractProvider);
  }

  public static AdminOrderListAdapter newInstance(Provider timeFormatter,
      SettingsApiContract settingsContract) {
    return new AdminOrderListAdapter(timeFormatter, settingsContract);
  }
}
