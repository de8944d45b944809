/*
 * Builds a ShiftDataSource from a ShiftApi and a DarkstoreSettingsRepository, handing both to
 * DataSourceModule.provideShiftSource. No result is kept, so every get() re-queries both providers
 * and runs the module method again.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featuresettings.domain.DarkstoreSettingsRepository;
import ru.calvotor.darkstore.featureshift.data.ShiftApi;
import ru.calvotor.darkstore.featureshift.data.source.ShiftDataSource;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_ProvideShiftSourceFactory implements Factory<ShiftDataSource> {
  private final DataSourceModule module;

  private final Provider apiProvider;

  private final Provider settingsRepositoryProvider;

  public DataSourceModule_ProvideShiftSourceFactory(DataSourceModule module,
      Provider apiProvider, Provider settingsRepositoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public ShiftDataSource get() {
    // The api provider is asked before the settings provider. Both values come untyped from raw
    // providers and are cast, so a mismatched binding surfaces here as ClassCastException.
    return provideShiftSource(module, (ShiftApi) apiProvider.get(), (DarkstoreSettingsRepository) settingsRepositoryProvider.get());
  }

  public static DataSourceModule_ProvideShiftSourceFactory create(DataSourceModule module,
      Provider apiProvider, Provider settingsRepositoryProvider) {
    return new DataSourceModule_ProvideShiftSourceFactory(module, apiProvider, settingsRepositoryProvider);
  }

  public static ShiftDataSource provideShiftSource(DataSourceModule instance, ShiftApi api,
      DarkstoreSettingsRepository settingsRepository) {
    // Turns a null from provideShiftSource into a NullPointerException carrying this message
    // instead of passing null on to the caller.
    return Preconditions.checkNotNull(instance.provideShiftSource(api, settingsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
