/*
 * Supplies the alarm base URL as a plain String, which the AlarmModule derives from a
 * SettingsDataSource taken from the provider.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.common.data.SettingsDataSource;

import javax.inject.Provider;

public final class AlarmModule_ProvideAlarmUrlFactory implements Factory<String> {
  private final AlarmModule module;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  public AlarmModule_ProvideAlarmUrlFactory(AlarmModule module,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    this.module = module;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
  }

  @Override
  public String get() {
    // The factory keeps no copy of the URL. Each get() asks the module again with whatever
    // settings source the provider returns.
    return provideAlarmUrl(module, settingsDataSourceProvider.get());
  }

  public static AlarmModule_ProvideAlarmUrlFactory create(AlarmModule module,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    return new AlarmModule_ProvideAlarmUrlFactory(module, settingsDataSourceProvider);
  }

  public static String provideAlarmUrl(AlarmModule instance, SettingsDataSource settings) {
    // Only null is rejected here. An empty string passes this check unchanged.
    return Preconditions.checkNotNull(instance.provideAlarmUrl(settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
