/*
 * Supplies a SettingsDataSource by handing the PreferencesStorage from its provider to
 * AppModule.provideSettingsDataSource.
 */
package app.obvorio.hive.di.module;

import app.obvorio.common.data.PreferencesStorage;
import app.obvorio.common.data.SettingsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSettingsDataSourceFactory implements Factory<SettingsDataSource> {
  private final AppModule module;

  /**
   * Only a provider is held, so the preferences are not resolved until get() is called.
   */
  private final Provider<PreferencesStorage> preferencesProvider;

  public AppModule_ProvideSettingsDataSourceFactory(AppModule module,
      Provider<PreferencesStorage> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SettingsDataSource get() {
    // Each call builds through the module again; a null SettingsDataSource throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSettingsDataSource(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsDataSource> create(AppModule module,
      Provider<PreferencesStorage> preferencesProvider) {
    return new AppModule_ProvideSettingsDataSourceFactory(module, preferencesProvider);
  }
}
