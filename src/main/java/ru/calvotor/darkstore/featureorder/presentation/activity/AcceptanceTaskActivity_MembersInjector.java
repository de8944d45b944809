package ru.calvotor.darkstore.featureorder.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.interfaces.account.IUserShift;
import ru.calvotor.darkstore.common.utils.Permission;
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of an existing AcceptanceTaskActivity; it creates nothing and leaves other fields
 * alone. Each provider is asked again on every injectMembers call.
 */
public final class AcceptanceTaskActivity_MembersInjector implements MembersInjector<AcceptanceTaskActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<IAccount> accountProvider;

  private final Provider<IUserShift> userShiftProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Permission> callPermissionProvider;

  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<SoundManager> mediaPlayerProvider;

  public AcceptanceTaskActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<IAccount> accountProvider,
      Provider<IUserShift> userShiftProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Permission> callPermissionProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider<SoundManager> mediaPlayerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.accountProvider = accountProvider;
    this.userShiftProvider = userShiftProvider;
    this.analyticsProvider = analyticsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.callPermissionProvider = callPermissionProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
  }

  public static MembersInjector<AcceptanceTaskActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<IAccount> accountProvider,
      Provider<IUserShift> userShiftProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Permission> callPermissionProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider<SoundManager> mediaPlayerProvider) {
    return new AcceptanceTaskActivity_MembersInjector(viewModelFactoryProvider, settingsDataSourceProvider, accountProvider, userShiftProvider, analyticsProvider, imageLoaderProvider, callPermissionProvider, appMediatorProvider, mediaPlayerProvider);
  }

  @Override
  public void injectMembers(AcceptanceTaskActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    injectAccount(instance, accountProvider.get());
    injectUserShift(instance, userShiftProvider);
    injectAnalytics(instance, analyticsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectCallPermission(instance, callPermissionProvider.get());
    injectAppMediator(instance, appMediatorProvider.get());
    injectMediaPlayer(instance, mediaPlayerProvider.get());
  }

  public static void injectViewModelFactory(AcceptanceTaskActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSettingsDataSource(AcceptanceTaskActivity instance, SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  public static void injectAccount(AcceptanceTaskActivity instance, IAccount account) {
    instance.account = account;
  }

  public static void injectUserShift(AcceptanceTaskActivity instance, Provider<IUserShift> userShift) {
    instance.userShift = userShift;
  }

  public static void injectAnalytics(AcceptanceTaskActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectImageLoader(AcceptanceTaskActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectCallPermission(AcceptanceTaskActivity instance, Permission callPermission) {
    instance.callPermission = callPermission;
  }

  public static void injectAppMediator(AcceptanceTaskActivity instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectMediaPlayer(AcceptanceTaskActivity instance, SoundManager mediaPlayer) {
    instance.mediaPlayer = mediaPlayer;
  }
}
