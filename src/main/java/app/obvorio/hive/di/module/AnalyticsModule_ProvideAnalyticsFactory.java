/*
 * Supplies an Analytics instance by pulling a Context, a CrashlyticsLogger and a
 * SettingsDataSource from their providers and handing them to AnalyticsModule.provideAnalytics.
 * The constructor only stores the providers, so none of them is queried until get() runs.
 */
package app.obvorio.hive.di.module;

import android.content.Context;

import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.CrashlyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final AnalyticsModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<CrashlyticsLogger> loggerProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  public AnalyticsModule_ProvideAnalyticsFactory(AnalyticsModule module,
      Provider<Context> appContextProvider, Provider<CrashlyticsLogger> loggerProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.loggerProvider = loggerProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
  }

  @Override
  public Analytics get() {
    // Java evaluates arguments left to right, so the context, logger and settings providers are
    // asked in that order on every call. Nothing is cached here, and a null result throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideAnalytics(appContextProvider.get(), loggerProvider.get(), settingsDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Analytics> create(AnalyticsModule module,
      Provider<Context> appContextProvider, Provider<CrashlyticsLogger> loggerProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    return new AnalyticsModule_ProvideAnalyticsFactory(module, appContextProvider, loggerProvider, settingsDataSourceProvider);
  }
}
