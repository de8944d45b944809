/*
 * Fills twelve fields of an existing HubPickingTaskActivity. The injector holds one provider per
 * field; injectMembers takes them in a fixed order and passes each to a one-line static setter.
 * Ten fields get the object their provider returns, while userShift and dateFormatter get the
 * provider itself, so the activity calls get on them later. The mediaPlayer field receives a
 * SoundManager and preferences a PreferencesStorage.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity;

import androidx.lifecycle.ViewModelProvider;
import java.text.SimpleDateFormat;

import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.NotificationHelper;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.interfaces.account.IUserShift;
import ru.calvotor.darkstore.common.utils.Permission;
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of an existing HubPickingTaskActivity; it creates nothing and leaves other fields
 * alone. Each provider is asked again on every injectMembers call.
 */
public final class HubPickingTaskActivity_MembersInjector implements MembersInjector<HubPickingTaskActivity> {
  /**
   * These fields are final and set once in the constructor, so one injector always reads from the
   * same twelve providers.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<IAccount> accountProvider;

  private final Provider<IUserShift> userShiftProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<PreferencesStorage> preferencesProvider;

  private final Provider<Permission> callPermissionProvider;

  /**
   * The only SimpleDateFormat source in this injector; its provider, not a formatter, ends up in
   * the activity.
   */
  private final Provider<SimpleDateFormat> dateFormatterProvider;

  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<SoundManager> mediaPlayerProvider;

  /**
   * Stores the twelve providers without calling them or checking for null. Each parameter has its
   * own type, including the single Provider<SimpleDateFormat>, so a misplaced argument here or in
   * create is a compile error rather than a swapped field.
   */
  public HubPickingTaskActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<IAccount> accountProvider,
      Provider<IUserShift> userShiftProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<PreferencesStorage> preferencesProvider,
      Provider<Permission> callPermissionProvider,
      Provider<SimpleDateFormat> dateFormatterProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider<SoundManager> mediaPlayerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.accountProvider = accountProvider;
    this.userShiftProvider = userShiftProvider;
    this.analyticsProvider = analyticsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.callPermissionProvider = callPermissionProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
  }

  /**
   * Forwards the twelve providers to the constructor in the same order.
   */
  public static MembersInjector<HubPickingTaskActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<IAccount> accountProvider,
      Provider<IUserShift> userShiftProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<PreferencesStorage> preferencesProvider,
      Provider<Permission> callPermissionProvider,
      Provider<SimpleDateFormat> dateFormatterProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider<SoundManager> mediaPlayerProvider) {
    return new HubPickingTaskActivity_MembersInjector(viewModelFactoryProvider, settingsDataSourceProvider, accountProvider, userShiftProvider, analyticsProvider, imageLoaderProvider, notificationHelperProvider, preferencesProvider, callPermissionProvider, dateFormatterProvider, appMediatorProvider, mediaPlayerProvider);
  }

  @Override
  public void injectMembers(HubPickingTaskActivity instance) {
    // Fields are written top to bottom; a get that throws leaves earlier fields set and later ones
    // as they were.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    injectAccount(instance, accountProvider.get());
    // Passes the provider itself, since userShift is typed Provider<IUserShift>; no shift object
    // is requested during injection.
    injectUserShift(instance, userShiftProvider);
    injectAnalytics(instance, analyticsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectNotificationHelper(instance, notificationHelperProvider.get());
    // preferences receives whatever PreferencesStorage the provider returns at this moment.
    injectPreferences(instance, preferencesProvider.get());
    injectCallPermission(instance, callPermissionProvider.get());
    // dateFormatter keeps the provider, so no SimpleDateFormat is created during injection; each
    // get is made later by the activity.
    injectDateFormatter(instance, dateFormatterProvider);
    injectAppMediator(instance, appMediatorProvider.get());
    // Last write; mediaPlayerProvider.get() supplies a SoundManager for the mediaPlayer field.
    injectMediaPlayer(instance, mediaPlayerProvider.get());
  }

  /**
   * Static setters are single assignments with no checks; calling one directly sets just that
   * field from a value already in hand, and a null argument is stored unchanged.
   */
  public static void injectViewModelFactory(HubPickingTaskActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSettingsDataSource(HubPickingTaskActivity instance, SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  public static void injectAccount(HubPickingTaskActivity instance, IAccount account) {
    instance.account = account;
  }

  /**
   * Takes a provider because the field is one; the activity decides when to call get.
   */
  public static void injectUserShift(HubPickingTaskActivity instance, Provider<IUserShift> userShift) {
    instance.userShift = userShift;
  }

  public static void injectAnalytics(HubPickingTaskActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectImageLoader(HubPickingTaskActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectNotificationHelper(HubPickingTaskActivity instance, NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  public static void injectPreferences(HubPickingTaskActivity instance, PreferencesStorage preferences) {
    instance.preferences = preferences;
  }

  public static void injectCallPermission(HubPickingTaskActivity instance, Permission callPermission) {
    instance.callPermission = callPermission;
  }

  /**
   * Second setter here whose parameter is a provider; it stores Provider<SimpleDateFormat> as
   * given.
   */
  public static void injectDateFormatter(HubPickingTaskActivity instance, Provider<SimpleDateFormat> dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectAppMediator(HubPickingTaskActivity instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  /**
   * Writes the SoundManager into mediaPlayer; injectMembers calls this after every other setter.
   */
  public static void injectMediaPlayer(HubPickingTaskActivity instance, SoundManager mediaPlayer) {
    instance.mediaPlayer = mediaPlayer;
  }
}
