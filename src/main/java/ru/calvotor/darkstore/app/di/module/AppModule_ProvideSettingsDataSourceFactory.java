/*
 * Supplies a SettingsDataSource that AppModule builds over a PreferencesStorage. get() reads the
 * storage from preferencesProvider and passes it to the static provideSettingsDataSource, which
 * calls the module and throws NullPointerException if the module returns null.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.data.SettingsDataSource;

import javax.inject.Provider;

public final class AppModule_ProvideSettingsDataSourceFactory implements Factory {
  private final AppModule module;

  /**
   * Must produce a PreferencesStorage, the type get() casts to before the call.
   */
  private final Provider preferencesProvider;

  public AppModule_ProvideSettingsDataSourceFactory(AppModule module,
      Provider preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SettingsDataSource get() {
    return provideSettingsDataSource(module, (PreferencesStorage) preferencesProvider.get());
  }

  public static AppModule_ProvideSettingsDataSourceFactory create(AppModule module,
      Provider preferencesProvider) {
    return new AppModule_ProvideSettingsDataSourceFactory(module, preferencesProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds a PreferencesStorage.
   */
  public static SettingsDataSource provideSettingsDataSource(AppModule module,
      PreferencesStorage preferences) {
    return Preconditions.checkNotNull(module.provideSettingsDataSource(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
