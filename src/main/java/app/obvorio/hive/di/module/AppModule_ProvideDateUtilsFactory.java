/*
 * Supplies DateUtils by reading a PreferencesStorage from its provider and passing it to
 * AppModule.provideDateUtils.
 */
package app.obvorio.hive.di.module;

import app.obvorio.common.data.PreferencesStorage;
import app.obvorio.common.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDateUtilsFactory implements Factory<DateUtils> {
  private final AppModule module;

  /**
   * Stored unresolved; get() is the only place it is asked for a value, once per call.
   */
  private final Provider<PreferencesStorage> preferencesProvider;

  public AppModule_ProvideDateUtilsFactory(AppModule module,
      Provider<PreferencesStorage> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DateUtils get() {
    // The module is called again on each get(), and a null result throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideDateUtils(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DateUtils> create(AppModule module,
      Provider<PreferencesStorage> preferencesProvider) {
    return new AppModule_ProvideDateUtilsFactory(module, preferencesProvider);
  }
}
