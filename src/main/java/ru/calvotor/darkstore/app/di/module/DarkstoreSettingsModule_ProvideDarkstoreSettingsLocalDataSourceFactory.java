/*
 * Supplies a DarkstoreSettingsLocalDataSource by resolving a PreferencesStorage, a Gson and an
 * AccountStorage from their providers and handing them to the module's own provide method. get()
 * and the static helper share one path: get() resolves the three providers, then the helper calls
 * the module and rejects a null result. No instance is kept here, so each get() calls the module
 * again.
 */
package ru.calvotor.darkstore.app.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.featuresettings.data.source.DarkstoreSettingsLocalDataSource;

public final class DarkstoreSettingsModule_ProvideDarkstoreSettingsLocalDataSourceFactory implements Factory<DarkstoreSettingsLocalDataSource> {
  private final DarkstoreSettingsModule module;

  private final Provider<PreferencesStorage> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AccountStorage> accountStorageProvider;

  public DarkstoreSettingsModule_ProvideDarkstoreSettingsLocalDataSourceFactory(
      DarkstoreSettingsModule module, Provider<PreferencesStorage> preferencesProvider,
      Provider<Gson> gsonProvider, Provider<AccountStorage> accountStorageProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
    this.accountStorageProvider = accountStorageProvider;
  }

  @Override
  public DarkstoreSettingsLocalDataSource get() {
    // Java evaluates the arguments left to right, so preferences, then Gson, then account storage
    // are resolved before the module runs; if one of those throws, the module is never called.
    return provideDarkstoreSettingsLocalDataSource(module, preferencesProvider.get(), gsonProvider.get(), accountStorageProvider.get());
  }

  public static DarkstoreSettingsModule_ProvideDarkstoreSettingsLocalDataSourceFactory create(
      DarkstoreSettingsModule module, Provider<PreferencesStorage> preferencesProvider,
      Provider<Gson> gsonProvider, Provider<AccountStorage> accountStorageProvider) {
    return new DarkstoreSettingsModule_ProvideDarkstoreSettingsLocalDataSourceFactory(module, preferencesProvider, gsonProvider, accountStorageProvider);
  }

  public static DarkstoreSettingsLocalDataSource provideDarkstoreSettingsLocalDataSource(
      DarkstoreSettingsModule instance, PreferencesStorage preferencesStorage, Gson gson,
      AccountStorage accountStorage) {
    // A null from the module stops here with a NullPointerException carrying this message, instead
    // of being passed on to whatever depends on the data source.
    return Preconditions.checkNotNull(instance.provideDarkstoreSettingsLocalDataSource(preferencesStorage, gson, accountStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
