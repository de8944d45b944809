/*
 * Supplies the Analytics implementation by combining the application Context, a CrashlyticsLogger
 * and a SettingsDataSource in the AnalyticsModule. get() resolves the three providers and passes
 * them to the static provideAnalytics, which calls the module and refuses a null result. The
 * logger input is the same type that AnalyticsModule_ProviderCrashlyticsFactory yields, but which
 * provider is actually supplied is decided by whoever calls create or the constructor.
 */
package ru.calvotor.darkstore.app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.CrashlyticsLogger;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final AnalyticsModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<CrashlyticsLogger> loggerProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  /**
   * The constructor only stores the providers and calls none of them, so building the factory
   * triggers no Context, logger or settings lookup.
   */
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
    // Arguments are resolved in this order: context, then logger, then settings. If one provider
    // throws, the later ones are not called and no Analytics is made.
    return provideAnalytics(module, appContextProvider.get(), loggerProvider.get(), settingsDataSourceProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsFactory create(AnalyticsModule module,
      Provider<Context> appContextProvider, Provider<CrashlyticsLogger> loggerProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    return new AnalyticsModule_ProvideAnalyticsFactory(module, appContextProvider, loggerProvider, settingsDataSourceProvider);
  }

  public static Analytics provideAnalytics(AnalyticsModule instance, Context appContext,
      CrashlyticsLogger logger, SettingsDataSource settingsDataSource) {
    // Rejects a null from the module with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideAnalytics(appContext, logger, settingsDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
