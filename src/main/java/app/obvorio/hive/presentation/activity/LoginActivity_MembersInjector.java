/*
 * Injects LoginActivity's account listener, account storage and location permission for Dagger.
 * create() wraps the three providers, and injectMembers resolves each one and passes the value to
 * its public static setter, which assigns the matching activity field.
 */
package app.obvorio.hive.presentation.activity;

import app.obvorio.common.data.AccountStorage;
import app.obvorio.common.interfaces.account.AccountChangedListener;
import app.obvorio.common.utils.Permission;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<AccountChangedListener> accountChangedListenerProvider;

  private final Provider<AccountStorage> accountStorageProvider;

  private final Provider<Permission> locationPermissionProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs, so a failing binding
   * fails at injection time, not here.
   */
  public LoginActivity_MembersInjector(
      Provider<AccountChangedListener> accountChangedListenerProvider,
      Provider<AccountStorage> accountStorageProvider,
      Provider<Permission> locationPermissionProvider) {
    this.accountChangedListenerProvider = accountChangedListenerProvider;
    this.accountStorageProvider = accountStorageProvider;
    this.locationPermissionProvider = locationPermissionProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<AccountChangedListener> accountChangedListenerProvider,
      Provider<AccountStorage> accountStorageProvider,
      Provider<Permission> locationPermissionProvider) {
    return new LoginActivity_MembersInjector(accountChangedListenerProvider, accountStorageProvider, locationPermissionProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each get() is called at injection time and its result kept in the activity, so the activity
    // holds objects rather than providers. The order is listener, storage, permission, and a
    // failure part-way leaves the earlier fields set.
    injectAccountChangedListener(instance, accountChangedListenerProvider.get());
    injectAccountStorage(instance, accountStorageProvider.get());
    injectLocationPermission(instance, locationPermissionProvider.get());
  }

  public static void injectAccountChangedListener(LoginActivity instance,
      AccountChangedListener accountChangedListener) {
    instance.accountChangedListener = accountChangedListener;
  }

  public static void injectAccountStorage(LoginActivity instance, AccountStorage accountStorage) {
    instance.accountStorage = accountStorage;
  }

  public static void injectLocationPermission(LoginActivity instance, Permission locationPermission) {
    instance.locationPermission = locationPermission;
  }
}
