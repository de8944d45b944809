/*
 * Fills twelve fields of an existing DeliveryTaskActivity. Providers come in through the
 * constructor or create and are kept until injectMembers, which writes each field in turn through
 * a one-line static setter. Nine fields receive the object their provider returns; userShift,
 * timeFormatter and dateFormatter receive the provider itself, so the activity obtains those
 * values later by calling get.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity;

import androidx.lifecycle.ViewModelProvider;
import java.text.SimpleDateFormat;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.LocalNotificationHelper;
import ru.calvotor.darkstore.common.interfaces.NotificationHelper;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.interfaces.account.IUserShift;
import ru.calvotor.darkstore.common.interfaces.location.GeoLocationHelper;
import ru.calvotor.darkstore.common.utils.Permission;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of an existing DeliveryTaskActivity; it creates nothing and leaves other fields
 * alone. Each provider is asked again on every injectMembers call.
 */
public final class DeliveryTaskActivity_MembersInjector implements MembersInjector<DeliveryTaskActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<IAccount> accountProvider;

  private final Provider<IUserShift> userShiftProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<LocalNotificationHelper> localNotificationHelperProvider;

  private final Provider<Permission> callPermissionProvider;

  /**
   * Shares the type Provider<SimpleDateFormat> with dateFormatterProvider, so only its position in
   * the constructor and create tells the two apart.
   */
  private final Provider<SimpleDateFormat> timeFormatterProvider;

  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<GeoLocationHelper> geoLocationHelperProvider;

  private final Provider<SimpleDateFormat> dateFormatterProvider;

  /**
   * Stores the twelve providers without calling them or checking for null. Parameters 9 and 12
   * both take Provider<SimpleDateFormat>: passing them in swapped order still compiles and puts
   * the time formatter provider into dateFormatter and the other into timeFormatter. The remaining
   * ten types are distinct, so those cannot be mixed up silently.
   */
  public DeliveryTaskActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<IAccount> accountProvider,
      Provider<IUserShift> userShiftProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<LocalNotificationHelper> localNotificationHelperProvider,
      Provider<Permission> callPermissionProvider,
      Provider<SimpleDateFormat> timeFormatterProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider<GeoLocationHelper> geoLocationHelperProvider,
      Provider<SimpleDateFormat> dateFormatterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.accountProvider = accountProvider;
    this.userShiftProvider = userShiftProvider;
    this.analyticsProvider = analyticsProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.localNotificationHelperProvider = localNotificationHelperProvider;
    this.callPermissionProvider = callPermissionProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.geoLocationHelperProvider = geoLocationHelperProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  /**
   * Forwards all twelve providers to the constructor in identical order, which keeps the two
   * SimpleDateFormat providers in their slots.
   */
  public static MembersInjector<DeliveryTaskActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<IAccount> accountProvider,
      Provider<IUserShift> userShiftProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<LocalNotificationHelper> localNotificationHelperProvider,
      Provider<Permission> callPermissionProvider,
      Provider<SimpleDateFormat> timeFormatterProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider<GeoLocationHelper> geoLocationHelperProvider,
      Provider<SimpleDateFormat> dateFormatterProvider) {
    return new DeliveryTaskActivity_MembersInjector(viewModelFactoryProvider, settingsDataSourceProvider, accountProvider, userShiftProvider, analyticsProvider, notificationHelperProvider, localNotificationHelperProvider, callPermissionProvider, timeFormatterProvider, appMediatorProvider, geoLocationHelperProvider, dateFormatterProvider);
  }

  @Override
  public void injectMembers(DeliveryTaskActivity instance) {
    // Writes happen in this order; if a get throws, the fields above are already set and the rest
    // are not touched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    injectAccount(instance, accountProvider.get());
    // userShift is a Provider field, so the provider itself is stored and no IUserShift is created
    // here.
    injectUserShift(instance, userShiftProvider);
    injectAnalytics(instance, analyticsProvider.get());
    injectNotificationHelper(instance, notificationHelperProvider.get());
    injectLocalNotificationHelper(instance, localNotificationHelperProvider.get());
    injectCallPermission(instance, callPermissionProvider.get());
    // The time formatter provider is stored, not called, so no SimpleDateFormat exists after this
    // line; each later get on the field is the activity's own call.
    injectTimeFormatter(instance, timeFormatterProvider);
    injectAppMediator(instance, appMediatorProvider.get());
    injectGeoLocationHelper(instance, geoLocationHelperProvider.get());
    // Same as timeFormatter: the dateFormatter field receives its provider, and this is the last
    // write of the call.
    injectDateFormatter(instance, dateFormatterProvider);
  }

  /**
   * Every static setter below is a single assignment with no checks; a caller holding a value can
   * set one field directly, and null is stored as null.
   */
  public static void injectViewModelFactory(DeliveryTaskActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSettingsDataSource(DeliveryTaskActivity instance, SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  public static void injectAccount(DeliveryTaskActivity instance, IAccount account) {
    instance.account = account;
  }

  /**
   * Takes a Provider<IUserShift> because the field holds a provider, not a shift.
   */
  public static void injectUserShift(DeliveryTaskActivity instance, Provider<IUserShift> userShift) {
    instance.userShift = userShift;
  }

  public static void injectAnalytics(DeliveryTaskActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectNotificationHelper(DeliveryTaskActivity instance, NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  public static void injectLocalNotificationHelper(DeliveryTaskActivity instance, LocalNotificationHelper localNotificationHelper) {
    // Sets localNotificationHelper, a separate field from notificationHelper; injectMembers writes
    // notificationHelper first, then this one.
    instance.localNotificationHelper = localNotificationHelper;
  }

  public static void injectCallPermission(DeliveryTaskActivity instance, Permission callPermission) {
    instance.callPermission = callPermission;
  }

  /**
   * Takes the provider, not a formatter; argument order in injectMembers makes
   * timeFormatterProvider the one that lands here.
   */
  public static void injectTimeFormatter(DeliveryTaskActivity instance, Provider<SimpleDateFormat> timeFormatter) {
    instance.timeFormatter = timeFormatter;
  }

  public static void injectAppMediator(DeliveryTaskActivity instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectGeoLocationHelper(DeliveryTaskActivity instance, GeoLocationHelper geoLocationHelper) {
    instance.geoLocationHelper = geoLocationHelper;
  }

  /**
   * Receives dateFormatterProvider from injectMembers; since it has the same parameter type as
   * injectTimeFormatter, calling the wrong setter compiles without complaint.
   */
  public static void injectDateFormatter(DeliveryTaskActivity instance, Provider<SimpleDateFormat> dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }
}
