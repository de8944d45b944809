/*
 * Fills the nine injected fields of an AdminTaskActivity that already exists. The constructor or
 * create stores nine providers, and injectMembers then walks them in a fixed order, handing each
 * result to a static setter that writes one field. Eight fields receive the object their provider
 * returns; userShift receives its provider unchanged, so the activity itself picks when to obtain
 * an IUserShift.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.NotificationHelper;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.interfaces.account.IUserShift;
import ru.calvotor.darkstore.common.utils.Permission;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of an existing AdminTaskActivity; it creates nothing and leaves other fields
 * alone. Each provider is asked again on every injectMembers call.
 */
public final class AdminTaskActivity_MembersInjector implements MembersInjector<AdminTaskActivity> {
  /**
   * Every field holds a provider rather than a value, and nothing is requested from it until
   * injectMembers runs.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<IAccount> accountProvider;

  private final Provider<IUserShift> userShiftProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<Permission> callPermissionProvider;

  /**
   * Stores the nine providers as given, with no null check and no call to get, so building the
   * injector creates no dependency. A null provider for any field except userShift throws a
   * NullPointerException once injectMembers calls get on it, while a null userShiftProvider is
   * simply stored. All nine parameter types differ, so a misplaced argument is a compile error.
   */
  public AdminTaskActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<IAccount> accountProvider,
      Provider<IUserShift> userShiftProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider<Permission> callPermissionProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.accountProvider = accountProvider;
    this.userShiftProvider = userShiftProvider;
    this.analyticsProvider = analyticsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.callPermissionProvider = callPermissionProvider;
  }

  /**
   * Static factory that forwards every provider to the constructor in the same order and returns
   * the new injector typed as MembersInjector.
   */
  public static MembersInjector<AdminTaskActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<IAccount> accountProvider,
      Provider<IUserShift> userShiftProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider<Permission> callPermissionProvider) {
    return new AdminTaskActivity_MembersInjector(viewModelFactoryProvider, settingsDataSourceProvider, accountProvider, userShiftProvider, analyticsProvider, imageLoaderProvider, notificationHelperProvider, appMediatorProvider, callPermissionProvider);
  }

  @Override
  public void injectMembers(AdminTaskActivity instance) {
    // Writes run top to bottom; if one provider's get throws, the fields written above stay set
    // and the ones below keep whatever the activity held before.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    injectAccount(instance, accountProvider.get());
    // Passes userShiftProvider itself, not its result, because the userShift field is typed
    // Provider<IUserShift>; no IUserShift is requested here.
    injectUserShift(instance, userShiftProvider);
    injectAnalytics(instance, analyticsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectNotificationHelper(instance, notificationHelperProvider.get());
    injectAppMediator(instance, appMediatorProvider.get());
    injectCallPermission(instance, callPermissionProvider.get());
  }

  /**
   * Each static setter is one assignment with no checks, so a caller holding a value can set that
   * single field without any provider; a null argument is stored as null.
   */
  public static void injectViewModelFactory(AdminTaskActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSettingsDataSource(AdminTaskActivity instance, SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  public static void injectAccount(AdminTaskActivity instance, IAccount account) {
    instance.account = account;
  }

  /**
   * Only setter here that takes a provider; the activity calls get on what it stores whenever it
   * needs the shift.
   */
  public static void injectUserShift(AdminTaskActivity instance, Provider<IUserShift> userShift) {
    instance.userShift = userShift;
  }

  public static void injectAnalytics(AdminTaskActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectImageLoader(AdminTaskActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectNotificationHelper(AdminTaskActivity instance, NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  public static void injectAppMediator(AdminTaskActivity instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectCallPermission(AdminTaskActivity instance, Permission callPermission) {
    instance.callPermission = callPermission;
  }
}
