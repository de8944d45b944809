/*
 * Injects a LoginActivity with an account-change listener, account storage and a location
 * permission. create builds the injector from three providers. injectMembers calls get on each
 * provider once, in field order, and writes the results straight into the activity's fields
 * through the static inject methods.
 */
package ru.calvotor.darkstore.app.presentation.activity;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.interfaces.account.AccountChangedListener;
import ru.calvotor.darkstore.common.utils.Permission;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Typed against the AccountChangedListener interface, so the activity receives whichever
   * implementation the graph binds.
   */
  private final Provider<AccountChangedListener> accountChangedListenerProvider;

  private final Provider<AccountStorage> accountStorageProvider;

  private final Provider<Permission> locationPermissionProvider;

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
    // Every injectMembers call resolves the providers again. Injecting the same activity twice can
    // therefore replace its fields with different objects if the providers do not return the same
    // ones.
    injectAccountChangedListener(instance, accountChangedListenerProvider.get());
    injectAccountStorage(instance, accountStorageProvider.get());
    injectLocationPermission(instance, locationPermissionProvider.get());
  }

  public static void injectAccountChangedListener(LoginActivity instance,
      AccountChangedListener accountChangedListener) {
    instance.accountChangedListener = accountChangedListener;
  }

  /**
   * Writes the field directly, so the field cannot be private in LoginActivity.
   */
  public static void injectAccountStorage(LoginActivity instance, AccountStorage accountStorage) {
    instance.accountStorage = accountStorage;
  }

  /**
   * Only assigns the reference; no permission request or check happens here.
   */
  public static void injectLocationPermission(LoginActivity instance,
      Permission locationPermission) {
    instance.locationPermission = locationPermission;
  }
}
