/*
 * Copies dependencies into the fields of a PackageUnpackTaskActivity that already exists. The ten
 * providers are kept from construction. injectMembers turns nine of them into values with get and
 * hands the IUserShift provider over unchanged, so the activity resolves that one on its own
 * later. Each field is set through a public static helper, which lets a caller fill one field
 * without building the injector. Assignments run in a fixed order with no checks, so a get that
 * throws leaves the fields after it as they were.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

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
 * Sets the injected fields of an existing PackageUnpackTaskActivity; it creates nothing and leaves other fields
 * alone. Each provider is asked again on every injectMembers call.
 */
public final class PackageUnpackTaskActivity_MembersInjector implements MembersInjector<PackageUnpackTaskActivity> {
  /**
   * Providers are held instead of values, so each injectMembers call fetches results at that
   * moment. Whether those are new or shared objects depends on the bindings that supply the
   * providers.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<IAccount> accountProvider;

  private final Provider<IUserShift> userShiftProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<PreferencesStorage> preferencesProvider;

  private final Provider<Permission> callPermissionProvider;

  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<SoundManager> mediaPlayerProvider;

  /**
   * Parameter order is the contract with create and with whatever builds this injector. Nothing
   * checks for null: a null provider fails with a NullPointerException at its get call in
   * injectMembers, except userShiftProvider, which is simply stored as null in the activity.
   */
  public PackageUnpackTaskActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<IAccount> accountProvider,
      Provider<IUserShift> userShiftProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<PreferencesStorage> preferencesProvider,
      Provider<Permission> callPermissionProvider,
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
    this.appMediatorProvider = appMediatorProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
  }

  /**
   * Only forwards the same ten providers, in the same order, to the constructor; it adds no
   * caching or checks and resolves nothing at creation time.
   */
  public static MembersInjector<PackageUnpackTaskActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<IAccount> accountProvider,
      Provider<IUserShift> userShiftProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<PreferencesStorage> preferencesProvider,
      Provider<Permission> callPermissionProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider<SoundManager> mediaPlayerProvider) {
    return new PackageUnpackTaskActivity_MembersInjector(viewModelFactoryProvider, settingsDataSourceProvider, accountProvider, userShiftProvider, analyticsProvider, notificationHelperProvider, preferencesProvider, callPermissionProvider, appMediatorProvider, mediaPlayerProvider);
  }

  /**
   * Writes the ten fields top to bottom. Example: with every provider working, one call makes nine
   * get calls and stores one provider. A second call on the same activity overwrites every field
   * again.
   */
  @Override
  public void injectMembers(PackageUnpackTaskActivity instance) {
    // The order of these calls does not matter to the assignments themselves, but it decides which
    // fields are already set if a later get throws.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    injectAccount(instance, accountProvider.get());
    // The provider itself is stored rather than a value, so no IUserShift is obtained here. The
    // activity gets whatever the binding yields each time it calls get on its field.
    injectUserShift(instance, userShiftProvider);
    injectAnalytics(instance, analyticsProvider.get());
    injectNotificationHelper(instance, notificationHelperProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectCallPermission(instance, callPermissionProvider.get());
    injectAppMediator(instance, appMediatorProvider.get());
    injectMediaPlayer(instance, mediaPlayerProvider.get());
  }

  /**
   * Each static helper writes exactly one field and returns, and can be used without an injector
   * instance. Because the helper reaches the field directly from this package, the activity's
   * fields cannot be private.
   */
  public static void injectViewModelFactory(PackageUnpackTaskActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSettingsDataSource(PackageUnpackTaskActivity instance, SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  public static void injectAccount(PackageUnpackTaskActivity instance, IAccount account) {
    instance.account = account;
  }

  /**
   * Takes a Provider, unlike the sibling helpers, because the activity's userShift field holds the
   * provider. Passing an IUserShift value here would not compile.
   */
  public static void injectUserShift(PackageUnpackTaskActivity instance, Provider<IUserShift> userShift) {
    instance.userShift = userShift;
  }

  public static void injectAnalytics(PackageUnpackTaskActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectNotificationHelper(PackageUnpackTaskActivity instance, NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  public static void injectPreferences(PackageUnpackTaskActivity instance, PreferencesStorage preferences) {
    instance.preferences = preferences;
  }

  public static void injectCallPermission(PackageUnpackTaskActivity instance, Permission callPermission) {
    instance.callPermission = callPermission;
  }

  public static void injectAppMediator(PackageUnpackTaskActivity instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectMediaPlayer(PackageUnpackTaskActivity instance, SoundManager mediaPlayer) {
    instance.mediaPlayer = mediaPlayer;
  }
}
