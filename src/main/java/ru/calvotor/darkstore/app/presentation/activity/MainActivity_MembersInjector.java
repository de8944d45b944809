/*
 * Injects thirteen fields of a MainActivity from twelve providers. Nine providers are resolved
 * with get and their values assigned. Three raw providers are handed over unresolved, so the
 * activity pulls those objects itself later. One provider backs two fields, preference and
 * preferences, and is resolved once for each.
 */
package ru.calvotor.darkstore.app.presentation.activity;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.AccountChangedListener;
import ru.calvotor.darkstore.common.interfaces.shift.UserShiftListener;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coredi.mediator.ShiftMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Shared by two fields, so its get is called twice per injectMembers. The preference and
   * preferences fields hold the same object only if this provider returns the same one on both
   * calls.
   */
  private final Provider<PreferencesStorage> preferenceAndPreferencesProvider;

  /**
   * Raw provider with no type argument; this one, getActiveShiftUseCaseProvider and
   * userShiftProvider reach the activity as Provider objects, not values.
   */
  private final Provider startUpUseCaseProvider;

  private final Provider getActiveShiftUseCaseProvider;

  private final Provider<AccountChangedListener> accountChangedListenerProvider;

  private final Provider<UserShiftListener> shiftListenerProvider;

  private final Provider<ShiftMediator> shiftMediatorProvider;

  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AccountStorage> accountStorageProvider;

  private final Provider userShiftProvider;

  /**
   * Yields a String array, and the activity field receives exactly the array reference this
   * provider returns.
   */
  private final Provider<String[]> mediaPermissionsListProvider;

  public MainActivity_MembersInjector(
      Provider<PreferencesStorage> preferenceAndPreferencesProvider,
      Provider startUpUseCaseProvider,
      Provider getActiveShiftUseCaseProvider,
      Provider<AccountChangedListener> accountChangedListenerProvider,
      Provider<UserShiftListener> shiftListenerProvider,
      Provider<ShiftMediator> shiftMediatorProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AccountStorage> accountStorageProvider,
      Provider userShiftProvider,
      Provider<String[]> mediaPermissionsListProvider) {
    this.preferenceAndPreferencesProvider = preferenceAndPreferencesProvider;
    this.startUpUseCaseProvider = startUpUseCaseProvider;
    this.getActiveShiftUseCaseProvider = getActiveShiftUseCaseProvider;
    this.accountChangedListenerProvider = accountChangedListenerProvider;
    this.shiftListenerProvider = shiftListenerProvider;
    this.shiftMediatorProvider = shiftMediatorProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountStorageProvider = accountStorageProvider;
    this.userShiftProvider = userShiftProvider;
    this.mediaPermissionsListProvider = mediaPermissionsListProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<PreferencesStorage> preferenceAndPreferencesProvider,
      Provider startUpUseCaseProvider,
      Provider getActiveShiftUseCaseProvider,
      Provider<AccountChangedListener> accountChangedListenerProvider,
      Provider<UserShiftListener> shiftListenerProvider,
      Provider<ShiftMediator> shiftMediatorProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AccountStorage> accountStorageProvider,
      Provider userShiftProvider,
      Provider<String[]> mediaPermissionsListProvider) {
    return new MainActivity_MembersInjector(preferenceAndPreferencesProvider, startUpUseCaseProvider, getActiveShiftUseCaseProvider, accountChangedListenerProvider, shiftListenerProvider, shiftMediatorProvider, appMediatorProvider, settingsDataSourceProvider, analyticsProvider, accountStorageProvider, userShiftProvider, mediaPermissionsListProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The fields are written in this order. Each assignment is independent, so reordering changes
    // only the order in which the providers' get methods run.
    injectPreference(instance, preferenceAndPreferencesProvider.get());
    // No get call here: the activity holds the provider, decides when a use case is produced and
    // may call get more than once.
    injectStartUpUseCaseProvider(instance, startUpUseCaseProvider);
    injectGetActiveShiftUseCaseProvider(instance, getActiveShiftUseCaseProvider);
    injectAccountChangedListener(instance, accountChangedListenerProvider.get());
    injectShiftListener(instance, shiftListenerProvider.get());
    injectShiftMediator(instance, shiftMediatorProvider.get());
    injectAppMediator(instance, appMediatorProvider.get());
    // Second get on the provider already used for the preference field, this time for preferences.
    injectPreferences(instance, preferenceAndPreferencesProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAccountStorage(instance, accountStorageProvider.get());
    // Passed unresolved, like the two use-case providers above.
    injectUserShift(instance, userShiftProvider);
    injectMediaPermissionsList(instance, mediaPermissionsListProvider.get());
  }

  public static void injectPreference(MainActivity instance, PreferencesStorage preference) {
    instance.preference = preference;
  }

  /**
   * Parameter and field are both raw Provider, so any Provider can be stored. A mismatched type
   * would surface only where the activity uses what get returns.
   */
  public static void injectStartUpUseCaseProvider(MainActivity instance,
      Provider startUpUseCaseProvider) {
    instance.startUpUseCaseProvider = startUpUseCaseProvider;
  }

  public static void injectGetActiveShiftUseCaseProvider(MainActivity instance,
      Provider getActiveShiftUseCaseProvider) {
    instance.getActiveShiftUseCaseProvider = getActiveShiftUseCaseProvider;
  }

  public static void injectAccountChangedListener(MainActivity instance,
      AccountChangedListener accountChangedListener) {
    instance.accountChangedListener = accountChangedListener;
  }

  public static void injectShiftListener(MainActivity instance, UserShiftListener shiftListener) {
    instance.shiftListener = shiftListener;
  }

  public static void injectShiftMediator(MainActivity instance, ShiftMediator shiftMediator) {
    instance.shiftMediator = shiftMediator;
  }

  public static void injectAppMediator(MainActivity instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  /**
   * Same provider as injectPreference in injectMembers, but this setter writes the separate
   * preferences field.
   */
  public static void injectPreferences(MainActivity instance, PreferencesStorage preferences) {
    instance.preferences = preferences;
  }

  public static void injectSettingsDataSource(MainActivity instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  public static void injectAnalytics(MainActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAccountStorage(MainActivity instance, AccountStorage accountStorage) {
    instance.accountStorage = accountStorage;
  }

  /**
   * The userShift field receives a Provider, not the value it yields, and that value exists only
   * once the activity calls get.
   */
  public static void injectUserShift(MainActivity instance,
      Provider userShift) {
    instance.userShift = userShift;
  }

  /**
   * No copy is made here; the field refers to the array passed in, so later changes to that array
   * show through the field.
   */
  public static void injectMediaPermissionsList(MainActivity instance,
      String[] mediaPermissionsList) {
    instance.mediaPermissionsList = mediaPermissionsList;
  }
}
