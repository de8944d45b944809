/*
 * Fills eleven fields of an existing PackagePickingTaskActivity. The injector holds one provider
 * per field, and injectMembers calls get on every one of them before passing the result to a
 * static setter. For userShift and dateFormatter the providers are nested, so what get returns is
 * itself a provider, and that inner provider is what the activity keeps and calls later.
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

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of an existing PackagePickingTaskActivity; it creates nothing and leaves other fields
 * alone. Each provider is asked again on every injectMembers call.
 */
public final class PackagePickingTaskActivity_MembersInjector implements MembersInjector<PackagePickingTaskActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<IAccount> accountProvider;

  /**
   * Provider<Provider<IUserShift>>: the outer get yields the Provider<IUserShift> stored in the
   * activity, not a shift. javax.inject.Provider spelled in full is the same type as the imported
   * Provider.
   */
  private final Provider<javax.inject.Provider<IUserShift>> userShiftProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<PreferencesStorage> preferencesProvider;

  private final Provider<Permission> callPermissionProvider;

  /**
   * Same nesting as userShiftProvider, for SimpleDateFormat: one get on this field returns the
   * provider the activity keeps.
   */
  private final Provider<javax.inject.Provider<SimpleDateFormat>> dateFormatterProvider;

  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<SoundManager> mediaPlayerProvider;

  /**
   * Stores the eleven providers without calling them or checking for null. Parameter types are all
   * distinct, the nested Provider<Provider<...>> ones included, so a misplaced argument does not
   * compile.
   */
  public PackagePickingTaskActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<IAccount> accountProvider,
      Provider<javax.inject.Provider<IUserShift>> userShiftProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<PreferencesStorage> preferencesProvider,
      Provider<Permission> callPermissionProvider,
      Provider<javax.inject.Provider<SimpleDateFormat>> dateFormatterProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider<SoundManager> mediaPlayerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.accountProvider = accountProvider;
    this.userShiftProvider = userShiftProvider;
    this.analyticsProvider = analyticsProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.callPermissionProvider = callPermissionProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
  }

  /**
   * Forwards the eleven providers to the constructor in the same order and returns the injector.
   */
  public static MembersInjector<PackagePickingTaskActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<IAccount> accountProvider,
      Provider<javax.inject.Provider<IUserShift>> userShiftProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<PreferencesStorage> preferencesProvider,
      Provider<Permission> callPermissionProvider,
      Provider<javax.inject.Provider<SimpleDateFormat>> dateFormatterProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider<SoundManager> mediaPlayerProvider) {
    return new PackagePickingTaskActivity_MembersInjector(viewModelFactoryProvider, settingsDataSourceProvider, accountProvider, userShiftProvider, analyticsProvider, notificationHelperProvider, preferencesProvider, callPermissionProvider, dateFormatterProvider, appMediatorProvider, mediaPlayerProvider);
  }

  @Override
  public void injectMembers(PackagePickingTaskActivity instance) {
    // Every line here calls get on its provider; if one throws, the fields above stay written and
    // the rest are left as they were.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    injectAccount(instance, accountProvider.get());
    // The outer get returns a Provider<IUserShift>; no IUserShift is produced until the activity
    // calls get on the stored provider. Each injectMembers call fetches the inner provider anew,
    // so whether two calls store the same one depends on what the outer provider returns.
    injectUserShift(instance, userShiftProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectNotificationHelper(instance, notificationHelperProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectCallPermission(instance, callPermissionProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
    injectAppMediator(instance, appMediatorProvider.get());
    injectMediaPlayer(instance, mediaPlayerProvider.get());
  }

  /**
   * Static setters each perform one assignment with no checks; they let a caller set a single
   * field from a value it already holds, and null is stored as given.
   */
  public static void injectViewModelFactory(PackagePickingTaskActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSettingsDataSource(PackagePickingTaskActivity instance, SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  public static void injectAccount(PackagePickingTaskActivity instance, IAccount account) {
    instance.account = account;
  }

  /**
   * Parameter is the inner provider, matching the field type; injectMembers passes the result of
   * the outer get here.
   */
  public static void injectUserShift(PackagePickingTaskActivity instance, javax.inject.Provider<IUserShift> userShift) {
    instance.userShift = userShift;
  }

  public static void injectAnalytics(PackagePickingTaskActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectNotificationHelper(PackagePickingTaskActivity instance, NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  public static void injectPreferences(PackagePickingTaskActivity instance, PreferencesStorage preferences) {
    instance.preferences = preferences;
  }

  public static void injectCallPermission(PackagePickingTaskActivity instance, Permission callPermission) {
    instance.callPermission = callPermission;
  }

  /**
   * Like injectUserShift, takes the inner Provider<SimpleDateFormat> produced by the outer get in
   * injectMembers.
   */
  public static void injectDateFormatter(PackagePickingTaskActivity instance, javax.inject.Provider<SimpleDateFormat> dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectAppMediator(PackagePickingTaskActivity instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  /**
   * Final setter in the sequence; the SoundManager it stores comes from mediaPlayerProvider.get().
   */
  public static void injectMediaPlayer(PackagePickingTaskActivity instance, SoundManager mediaPlayer) {
    instance.mediaPlayer = mediaPlayer;
  }
}
