/*
 * Injects a SplashActivity with eight dependencies from eight providers. During injectMembers,
 * seven providers are resolved with get and their values written into the activity's fields. The
 * alarm-state provider is handed over as is, so the activity decides when to obtain that use case.
 * The static inject methods let one field be set directly.
 */
package ru.calvotor.darkstore.app.presentation.activity;

import com.google.gson.Gson;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.utils.Permission;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coredi.mediator.DemoUiMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Providers are stored in the same order they are resolved in injectMembers.
   */
  private final Provider<AccountStorage> accountStorageProvider;

  private final Provider<PreferencesStorage> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DemoUiMediator> demoUiMediatorProvider;

  private final Provider<AppMediator> appMediatorProvider;

  /**
   * Raw Provider, stored and forwarded as the Provider object and never resolved in this class.
   */
  private final Provider getAlarmStateUseCaseProvider;

  private final Provider<Permission> locationPermissionProvider;

  public SplashActivity_MembersInjector(
      Provider<AccountStorage> accountStorageProvider,
      Provider<PreferencesStorage> preferencesProvider,
      Provider<Gson> gsonProvider, Provider<Analytics> analyticsProvider,
      Provider<DemoUiMediator> demoUiMediatorProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider getAlarmStateUseCaseProvider,
      Provider<Permission> locationPermissionProvider) {
    this.accountStorageProvider = accountStorageProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
    this.analyticsProvider = analyticsProvider;
    this.demoUiMediatorProvider = demoUiMediatorProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.getAlarmStateUseCaseProvider = getAlarmStateUseCaseProvider;
    this.locationPermissionProvider = locationPermissionProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<AccountStorage> accountStorageProvider,
      Provider<PreferencesStorage> preferencesProvider,
      Provider<Gson> gsonProvider, Provider<Analytics> analyticsProvider,
      Provider<DemoUiMediator> demoUiMediatorProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider getAlarmStateUseCaseProvider,
      Provider<Permission> locationPermissionProvider) {
    return new SplashActivity_MembersInjector(accountStorageProvider, preferencesProvider, gsonProvider, analyticsProvider, demoUiMediatorProvider, appMediatorProvider, getAlarmStateUseCaseProvider, locationPermissionProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each get runs once per injectMembers call, in this order. No assignment depends on an
    // earlier one, so the order matters only for when each provider's get runs.
    injectAccountStorage(instance, accountStorageProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectGson(instance, gsonProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectDemoUiMediator(instance, demoUiMediatorProvider.get());
    injectAppMediator(instance, appMediatorProvider.get());
    // The getAlarmStateUseCase field receives this Provider object itself, not a use case, and the
    // activity has to call get on it to obtain one.
    injectGetAlarmStateUseCase(instance, getAlarmStateUseCaseProvider);
    injectLocationPermission(instance, locationPermissionProvider.get());
  }

  public static void injectAccountStorage(SplashActivity instance, AccountStorage accountStorage) {
    instance.accountStorage = accountStorage;
  }

  public static void injectPreferences(SplashActivity instance,
      PreferencesStorage preferences) {
    instance.preferences = preferences;
  }

  /**
   * The activity receives whatever Gson object the provider returns; no configuration is applied
   * here.
   */
  public static void injectGson(SplashActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectAnalytics(SplashActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectDemoUiMediator(SplashActivity instance, DemoUiMediator demoUiMediator) {
    instance.demoUiMediator = demoUiMediator;
  }

  public static void injectAppMediator(SplashActivity instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  /**
   * Takes a raw Provider, matching the field type, so no type check constrains what get will later
   * return.
   */
  public static void injectGetAlarmStateUseCase(SplashActivity instance,
      Provider getAlarmStateUseCase) {
    instance.getAlarmStateUseCase = getAlarmStateUseCase;
  }

  public static void injectLocationPermission(SplashActivity instance,
      Permission locationPermission) {
    // Last of the eight assignments; no check is made here, so a null from the provider would be
    // stored as is.
    instance.locationPermission = locationPermission;
  }
}
