/*
 * Builds HistoryListAdapter instances for Dagger from three providers. The time formatter provider
 * is passed on whole for the adapter to resolve later. A diff callback and a settings contract are
 * taken as values each time get() runs.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.OrderHistoryTaskDiffItemCallback;

import javax.inject.Provider;

public final class HistoryListAdapter_Factory implements Factory<HistoryListAdapter> {
  private final Provider timeFormatterProvider;

  /**
   * Yields the OrderHistoryTaskDiffItemCallback and is asked once for each adapter built.
   */
  private final Provider historyTaskDiffCallbackProvider;

  private final Provider settingsContractProvider;

  public HistoryListAdapter_Factory(Provider timeFormatterProvider,
      Provider historyTaskDiffCallbackProvider,
      Provider settingsContractProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
    this.historyTaskDiffCallbackProvider = historyTaskDiffCallbackProvider;
    this.settingsContractProvider = settingsContractProvider;
  }

  @Override
  public HistoryListAdapter get() {
    // Arguments follow newInstance's order: formatter provider, callback, then settings. The
    // callback is resolved before the settings, and either cast throws ClassCastException if its
    // binding yields another type.
    return newInstance(timeFormatterProvider, (OrderHistoryTaskDiffItemCallback) historyTaskDiffCallbackProvider.get(), (SettingsApiContract) settingsContractProvider.get());
  }

  public static HistoryListAdapter_Factory create(Provider timeFormatterProvider,
      Provider historyTaskDiffCallbackProvider,
      Provider settingsContractProvider) {
    return new HistoryListAdapter_Factory(timeFormatterProvider, historyTaskDiffCallbackProvider, settingsContractProvider);
  }

  public static HistoryListAdapter newInstance(Provider timeFormatter,
      OrderHistoryTaskDiffItemCallback historyTaskDiffCallback,
      SettingsApiContract settingsContract) {
    return new HistoryListAdapter(timeFormatter, historyTaskDiffCallback, settingsContract);
  }
}
