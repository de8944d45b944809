/*
 * Fills thirteen MainActivity fields from twelve providers for Dagger. injectMembers walks the
 * providers in a fixed order and hands each result to a public static setter that assigns one
 * activity field. Most fields receive resolved objects, but the start-up use case, the
 * active-shift use case and the user shift are passed as providers, so the activity resolves them
 * later itself. The preferences provider feeds two fields, preference and preferences.
 */
package app.obvorio.hive.presentation.activity;

import app.obvorio.common.data.AccountStorage;
import app.obvorio.common.data.PreferencesStorage;
import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.account.AccountChangedListener;
import app.obvorio.common.interfaces.account.IUserShift;
import app.obvorio.common.interfaces.shift.UserShiftListener;
import app.obvorio.common.utils.Permission;
import app.obvorio.core_di.mediator.AppMediator;
import app.obvorio.core_di.mediator.ShiftMediator;
import app.obvorio.feature_shift.domain.usecase.GetActiveShiftUseCase;
import app.obvorio.hive.domain.usecase.StartUpUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Read twice per injection: once for preference and once for preferences.
   */
  private final Provider<PreferencesStorage> preferencesStorageProvider;

  /**
   * Passed to the activity as-is rather than resolved, as are getActiveShiftUseCaseProvider and
   * userShiftProvider.
   */
  private final Provider<StartUpUseCase> startUpUseCaseProvider;

  private final Provider<GetActiveShiftUseCase> getActiveShiftUseCaseProvider;

  private final Provider<AccountChangedListener> accountChangedListenerProvider;

  private final Provider<UserShiftListener> shiftListenerProvider;

  private final Provider<ShiftMediator> shiftMediatorProvider;

  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AccountStorage> accountStorageProvider;

  private final Provider<IUserShift> userShiftProvider;

  private final Provider<Permission> writeStoragePermissionProvider;

  /**
   * Stores the providers only; no binding is resolved until injectMembers, so a missing or failing
   * dependency shows up at injection time.
   */
  public MainActivity_MembersInjector(Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<StartUpUseCase> startUpUseCaseProvider,
      Provider<GetActiveShiftUseCase> getActiveShiftUseCaseProvider,
      Provider<AccountChangedListener> accountChangedListenerProvider,
      Provider<UserShiftListener> shiftListenerProvider,
      Provider<ShiftMediator> shiftMediatorProvider, Provider<AppMediator> appMediatorProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider, Provider<Analytics> analyticsProvider,
      Provider<AccountStorage> accountStorageProvider, Provider<IUserShift> userShiftProvider,
      Provider<Permission> writeStoragePermissionProvider) {
    this.preferencesStorageProvider = preferencesStorageProvider;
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
    this.writeStoragePermissionProvider = writeStoragePermissionProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<StartUpUseCase> startUpUseCaseProvider,
      Provider<GetActiveShiftUseCase> getActiveShiftUseCaseProvider,
      Provider<AccountChangedListener> accountChangedListenerProvider,
      Provider<UserShiftListener> shiftListenerProvider,
      Provider<ShiftMediator> shiftMediatorProvider, Provider<AppMediator> appMediatorProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<Analytics> analyticsProvider, Provider<AccountStorage> accountStorageProvider,
      Provider<IUserShift> userShiftProvider, Provider<Permission> writeStoragePermissionProvider) {
    return new MainActivity_MembersInjector(preferencesStorageProvider, startUpUseCaseProvider, getActiveShiftUseCaseProvider, accountChangedListenerProvider, shiftListenerProvider, shiftMediatorProvider, appMediatorProvider, settingsDataSourceProvider, analyticsProvider, accountStorageProvider, userShiftProvider, writeStoragePermissionProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Resolves providers in this order. If any get() throws, the fields assigned above it keep
    // their values and the rest stay unset.
    injectPreference(instance, preferencesStorageProvider.get());
    // The provider itself goes to the activity, so no StartUpUseCase is created during injection
    // and the activity may call get() whenever, and as often as, it needs one.
    injectStartUpUseCaseProvider(instance, startUpUseCaseProvider);
    injectGetActiveShiftUseCaseProvider(instance, getActiveShiftUseCaseProvider);
    injectAccountChangedListener(instance, accountChangedListenerProvider.get());
    injectShiftListener(instance, shiftListenerProvider.get());
    injectShiftMediator(instance, shiftMediatorProvider.get());
    injectAppMediator(instance, appMediatorProvider.get());
    // A second get() on the same provider, so preference and preferences refer to one object only
    // if that binding yields a single instance; otherwise they are two separate storages.
    injectPreferences(instance, preferencesStorageProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAccountStorage(instance, accountStorageProvider.get());
    // Like the two use-case providers, userShift stays a provider, so the activity obtains the
    // IUserShift through get() rather than at injection time.
    injectUserShift(instance, userShiftProvider);
    injectWriteStoragePermission(instance, writeStoragePermissionProvider.get());
  }

  /**
   * Each setter writes a MainActivity field directly, so these fields must remain accessible from
   * this package. Other injection code may call a setter alone to fill one field.
   */
  public static void injectPreference(MainActivity instance, PreferencesStorage preference) {
    instance.preference = preference;
  }

  public static void injectStartUpUseCaseProvider(MainActivity instance,
      Provider<StartUpUseCase> startUpUseCaseProvider) {
    instance.startUpUseCaseProvider = startUpUseCaseProvider;
  }

  public static void injectGetActiveShiftUseCaseProvider(MainActivity instance,
      Provider<GetActiveShiftUseCase> getActiveShiftUseCaseProvider) {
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
   * Fills the second preferences field. Its value comes from its own get() call, not from the one
   * used for preference.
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
   * Takes Provider<IUserShift>, so the field holds the provider and not a resolved shift.
   */
  public static void injectUserShift(MainActivity instance, Provider<IUserShift> userShift) {
    instance.userShift = userShift;
  }

  /**
   * This is the last field set, so a failure in any earlier get() means this permission is never
   * assigned.
   */
  public static void injectWriteStoragePermission(MainActivity instance,
      Permission writeStoragePermission) {
    instance.writeStoragePermission = writeStoragePermission;
  }
}
