/*
 * Injects SplashActivity's account storage, preferences, Gson instance, analytics, demo UI
 * mediator and location permission for Dagger. create() stores six providers, and injectMembers
 * resolves each once, in declaration order, and passes the result to a public static setter that
 * writes the matching activity field. Unlike MainActivity's injector, every field here receives a
 * resolved object and none receives a provider.
 */
package app.obvorio.hive.presentation.activity;

import app.obvorio.common.data.AccountStorage;
import app.obvorio.common.data.PreferencesStorage;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.utils.Permission;
import app.obvorio.core_di.mediator.DemoUiMediator;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<AccountStorage> accountStorageProvider;

  private final Provider<PreferencesStorage> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DemoUiMediator> demoUiMediatorProvider;

  private final Provider<Permission> locationPermissionProvider;

  /**
   * Only stores the providers; the objects themselves are obtained later in injectMembers.
   */
  public SplashActivity_MembersInjector(Provider<AccountStorage> accountStorageProvider,
      Provider<PreferencesStorage> preferencesProvider, Provider<Gson> gsonProvider,
      Provider<Analytics> analyticsProvider, Provider<DemoUiMediator> demoUiMediatorProvider,
      Provider<Permission> locationPermissionProvider) {
    this.accountStorageProvider = accountStorageProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
    this.analyticsProvider = analyticsProvider;
    this.demoUiMediatorProvider = demoUiMediatorProvider;
    this.locationPermissionProvider = locationPermissionProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<AccountStorage> accountStorageProvider,
      Provider<PreferencesStorage> preferencesProvider, Provider<Gson> gsonProvider,
      Provider<Analytics> analyticsProvider, Provider<DemoUiMediator> demoUiMediatorProvider,
      Provider<Permission> locationPermissionProvider) {
    return new SplashActivity_MembersInjector(accountStorageProvider, preferencesProvider, gsonProvider, analyticsProvider, demoUiMediatorProvider, locationPermissionProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each get() runs at injection time, so all six dependencies must be constructible then. If
    // one throws, the fields above it are already set and those below remain unset.
    injectAccountStorage(instance, accountStorageProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    // The Gson comes from the graph, so its configuration is whatever the Gson binding sets up.
    injectGson(instance, gsonProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectDemoUiMediator(instance, demoUiMediatorProvider.get());
    injectLocationPermission(instance, locationPermissionProvider.get());
  }

  /**
   * Setters assign fields directly, so the activity's fields must stay accessible from this
   * package. Each setter can also be called on its own to set a single field.
   */
  public static void injectAccountStorage(SplashActivity instance, AccountStorage accountStorage) {
    instance.accountStorage = accountStorage;
  }

  public static void injectPreferences(SplashActivity instance, PreferencesStorage preferences) {
    instance.preferences = preferences;
  }

  public static void injectGson(SplashActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectAnalytics(SplashActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectDemoUiMediator(SplashActivity instance, DemoUiMediator demoUiMediator) {
    instance.demoUiMediator = demoUiMediator;
  }

  public static void injectLocationPermission(SplashActivity instance,
      Permission locationPermission) {
    instance.locationPermission = locationPermission;
  }
}
