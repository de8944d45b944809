/*
 * Builds a PickingListAdapter on each get() call. IUserSettings is resolved at that point, while
 * the time-formatter provider itself is handed over, so the adapter obtains SimpleDateFormat
 * instances whenever it needs them; create() wraps both providers in a new factory.
 */
package app.obvorio.featureorder.presentation.adapter;

import app.obvorio.common.interfaces.account.IUserSettings;

import dagger.internal.Factory;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

public final class PickingListAdapter_Factory implements Factory<PickingListAdapter> {
  /**
   * Forwarded as is; get() never calls this provider itself.
   */
  private final Provider<SimpleDateFormat> timeFormatterProvider;

  private final Provider<IUserSettings> userSettingsProvider;

  public PickingListAdapter_Factory(Provider<SimpleDateFormat> timeFormatterProvider,
      Provider<IUserSettings> userSettingsProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  @Override
  public PickingListAdapter get() {
    return new PickingListAdapter(timeFormatterProvider, userSettingsProvider.get());
  }

  public static Factory<PickingListAdapter> create(Provider<SimpleDateFormat> timeFormatterProvider,
      Provider<IUserSettings> userSettingsProvider) {
    return new PickingListAdapter_Factory(timeFormatterProvider, userSettingsProvider);
  }
}
