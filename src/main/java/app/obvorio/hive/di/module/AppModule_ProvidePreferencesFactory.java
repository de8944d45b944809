/*
 * Supplies PreferencesStorage from AppModule.providePreferences, which needs only a Gson instance
 * fetched from its provider when get() runs.
 */
package app.obvorio.hive.di.module;

import app.obvorio.common.data.PreferencesStorage;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferencesFactory implements Factory<PreferencesStorage> {
  private final AppModule module;

  /**
   * Resolved once per get() call and never at construction.
   */
  private final Provider<Gson> gsonProvider;

  public AppModule_ProvidePreferencesFactory(AppModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferencesStorage get() {
    // The module is invoked afresh on each call; a null storage throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.providePreferences(gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferencesStorage> create(AppModule module, Provider<Gson> gsonProvider) {
    return new AppModule_ProvidePreferencesFactory(module, gsonProvider);
  }
}
