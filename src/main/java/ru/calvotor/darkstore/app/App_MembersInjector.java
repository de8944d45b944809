/*
 * Sets four dependencies on an App instance after it has been constructed, because App receives
 * them through fields rather than through a constructor. injectMembers resolves the date, theme
 * and alarm providers at once and assigns the results. It stores the crash logger's provider
 * itself, so App gets that logger only when it calls get on the provider. Each static inject
 * method does a single assignment and can be called on its own.
 */
package ru.calvotor.darkstore.app;

import ru.calvotor.darkstore.common.interfaces.CrashlyticsLogger;
import ru.calvotor.darkstore.common.utils.DateUtils;
import ru.calvotor.darkstore.coredi.mediator.AlarmMediator;
import ru.calvotor.darkstore.coreui.utils.ThemeUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<CrashlyticsLogger> crashlyticsLoggerProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<ThemeUtils> themeUtilsProvider;

  private final Provider<AlarmMediator> alarmMediatorProvider;

  public App_MembersInjector(Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      Provider<DateUtils> dateUtilsProvider, Provider<ThemeUtils> themeUtilsProvider,
      Provider<AlarmMediator> alarmMediatorProvider) {
    this.crashlyticsLoggerProvider = crashlyticsLoggerProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.themeUtilsProvider = themeUtilsProvider;
    this.alarmMediatorProvider = alarmMediatorProvider;
  }

  public static MembersInjector<App> create(Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      Provider<DateUtils> dateUtilsProvider, Provider<ThemeUtils> themeUtilsProvider,
      Provider<AlarmMediator> alarmMediatorProvider) {
    return new App_MembersInjector(crashlyticsLoggerProvider, dateUtilsProvider, themeUtilsProvider, alarmMediatorProvider);
  }

  /**
   * Fields are assigned in this order, so a provider that throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(App instance) {
    // Passes the Provider itself, not its value, because App's crashlyticsLogger field holds a
    // provider.
    injectCrashlyticsLogger(instance, crashlyticsLoggerProvider);
    injectDateUtils(instance, dateUtilsProvider.get());
    injectThemeUtils(instance, themeUtilsProvider.get());
    injectAlarmMediator(instance, alarmMediatorProvider.get());
  }

  public static void injectCrashlyticsLogger(App instance,
      Provider<CrashlyticsLogger> crashlyticsLogger) {
    instance.crashlyticsLogger = crashlyticsLogger;
  }

  public static void injectDateUtils(App instance, DateUtils dateUtils) {
    instance.dateUtils = dateUtils;
  }

  public static void injectThemeUtils(App instance, ThemeUtils themeUtils) {
    instance.themeUtils = themeUtils;
  }

  public static void injectAlarmMediator(App instance, AlarmMediator alarmMediator) {
    instance.alarmMediator = alarmMediator;
  }
}
