/*
 * Fills ten fields of an existing SelfPickupTaskActivity. injectMembers resolves seven providers
 * with get and hands over three providers unresolved: IUserShift and two SimpleDateFormat
 * providers, one for time and one for dates, which the activity queries itself. Each field has a
 * static setter. All ten are written in the order the fields are declared, so a failing get leaves
 * the remaining fields as they were.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity;

import androidx.lifecycle.ViewModelProvider;
import java.text.SimpleDateFormat;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.NotificationHelper;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.interfaces.account.IUserShift;
import ru.calvotor.darkstore.common.utils.Permission;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of an existing SelfPickupTaskActivity; it creates nothing and leaves other fields
 * alone. Each provider is asked again on every injectMembers call.
 */
public final class SelfPickupTaskActivity_MembersInjector implements MembersInjector<SelfPickupTaskActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<IAccount> accountProvider;

  private final Provider<IUserShift> userShiftProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<Permission> callPermissionProvider;

  /**
   * Shares its type with dateFormatterProvider; the two are told apart only by their position in
   * the constructor and in create.
   */
  private final Provider<SimpleDateFormat> timeFormatterProvider;

  private final Provider<AppMediator> appMediatorProvider;

  /**
   * Same type as timeFormatterProvider, so the date formatter must arrive as the tenth argument,
   * not the eighth.
   */
  private final Provider<SimpleDateFormat> dateFormatterProvider;

  /**
   * The eighth and tenth parameters are both Provider<SimpleDateFormat>, so swapping them compiles
   * and gives the activity its time and date formatters reversed. The other eight types are
   * distinct.
   */
  public SelfPickupTaskActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<IAccount> accountProvider,
      Provider<IUserShift> userShiftProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<Permission> callPermissionProvider,
      Provider<SimpleDateFormat> timeFormatterProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider<SimpleDateFormat> dateFormatterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.accountProvider = accountProvider;
    this.userShiftProvider = userShiftProvider;
    this.analyticsProvider = analyticsProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.callPermissionProvider = callPermissionProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  public static MembersInjector<SelfPickupTaskActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<IAccount> accountProvider,
      Provider<IUserShift> userShiftProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<Permission> callPermissionProvider,
      Provider<SimpleDateFormat> timeFormatterProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider<SimpleDateFormat> dateFormatterProvider) {
    return new SelfPickupTaskActivity_MembersInjector(viewModelFactoryProvider, settingsDataSourceProvider, accountProvider, userShiftProvider, analyticsProvider, notificationHelperProvider, callPermissionProvider, timeFormatterProvider, appMediatorProvider, dateFormatterProvider);
  }

  /**
   * Example: seven get calls and three provider assignments write ten fields. If
   * notificationHelperProvider.get throws, the first five fields are set, and notificationHelper,
   * callPermission, timeFormatter, appMediator and dateFormatter are not.
   */
  @Override
  public void injectMembers(SelfPickupTaskActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    injectAccount(instance, accountProvider.get());
    injectUserShift(instance, userShiftProvider);
    injectAnalytics(instance, analyticsProvider.get());
    injectNotificationHelper(instance, notificationHelperProvider.get());
    injectCallPermission(instance, callPermissionProvider.get());
    // The provider is handed over, so no time formatter is obtained during injection.
    injectTimeFormatter(instance, timeFormatterProvider);
    injectAppMediator(instance, appMediatorProvider.get());
    // Like the time formatter, the provider is stored and the activity calls get on it later.
    injectDateFormatter(instance, dateFormatterProvider);
  }

  public static void injectViewModelFactory(SelfPickupTaskActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSettingsDataSource(SelfPickupTaskActivity instance, SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  public static void injectAccount(SelfPickupTaskActivity instance, IAccount account) {
    instance.account = account;
  }

  public static void injectUserShift(SelfPickupTaskActivity instance, Provider<IUserShift> userShift) {
    instance.userShift = userShift;
  }

  public static void injectAnalytics(SelfPickupTaskActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectNotificationHelper(SelfPickupTaskActivity instance, NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  public static void injectCallPermission(SelfPickupTaskActivity instance, Permission callPermission) {
    instance.callPermission = callPermission;
  }

  /**
   * Takes the provider because the activity's timeFormatter field is Provider-typed.
   */
  public static void injectTimeFormatter(SelfPickupTaskActivity instance, Provider<SimpleDateFormat> timeFormatter) {
    instance.timeFormatter = timeFormatter;
  }

  public static void injectAppMediator(SelfPickupTaskActivity instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectDateFormatter(SelfPickupTaskActivity instance, Provider<SimpleDateFormat> dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }
}
