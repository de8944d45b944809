/*
 * Supplies ThemeUtils by passing the PreferencesStorage taken from its provider to
 * AppModule.provideThemeUtils.
 */
package app.obvorio.hive.di.module;

import app.obvorio.common.data.PreferencesStorage;
import app.obvorio.coreui.utils.ThemeUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideThemeUtilsFactory implements Factory<ThemeUtils> {
  private final AppModule module;

  /**
   * Not resolved in the constructor; get() asks it for a value once per call.
   */
  private final Provider<PreferencesStorage> preferencesProvider;

  public AppModule_ProvideThemeUtilsFactory(AppModule module,
      Provider<PreferencesStorage> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ThemeUtils get() {
    // A null ThemeUtils from the module throws a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(module.provideThemeUtils(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThemeUtils> create(AppModule module,
      Provider<PreferencesStorage> preferencesProvider) {
    return new AppModule_ProvideThemeUtilsFactory(module, preferencesProvider);
  }
}
