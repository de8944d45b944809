/*
 * Supplies a PreferencesStorage from AppModule given a Gson instance: get() fetches the Gson from
 * gsonProvider and passes it to the static providePreferences. That method calls the module and
 * throws NullPointerException on a null result.
 */
package ru.calvotor.darkstore.app.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.common.data.PreferencesStorage;

import javax.inject.Provider;

public final class AppModule_ProvidePreferencesFactory implements Factory {
  private final AppModule module;

  private final Provider gsonProvider;

  public AppModule_ProvidePreferencesFactory(AppModule module, Provider gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferencesStorage get() {
    // Gson is fetched on every call, before the module runs; this factory does not reuse an
    // earlier PreferencesStorage.
    return providePreferences(module, (Gson) gsonProvider.get());
  }

  public static AppModule_ProvidePreferencesFactory create(AppModule module,
      Provider gsonProvider) {
    return new AppModule_ProvidePreferencesFactory(module, gsonProvider);
  }

  public static PreferencesStorage providePreferences(AppModule module, Gson gson) {
    return Preconditions.checkNotNull(module.providePreferences(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
