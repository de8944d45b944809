/*
 * Supplies IUserPhoneSettings by reading an AccountStorage from its provider and passing it to
 * UserModule.provideUserPhoneSettings, rejecting a null result.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.interfaces.account.IUserPhoneSettings;

public final class UserModule_ProvideUserPhoneSettingsFactory implements Factory<IUserPhoneSettings> {
  private final UserModule module;

  /**
   * This is a raw provider whose value is cast to AccountStorage in get(), so it must yield that
   * type or get() throws ClassCastException.
   */
  private final Provider accountStorageProvider;

  public UserModule_ProvideUserPhoneSettingsFactory(UserModule module,
      Provider accountStorageProvider) {
    this.module = module;
    this.accountStorageProvider = accountStorageProvider;
  }

  @Override
  public IUserPhoneSettings get() {
    return provideUserPhoneSettings(module, (AccountStorage) accountStorageProvider.get());
  }

  public static UserModule_ProvideUserPhoneSettingsFactory create(UserModule module,
      Provider accountStorageProvider) {
    return new UserModule_ProvideUserPhoneSettingsFactory(module, accountStorageProvider);
  }

  public static IUserPhoneSettings provideUserPhoneSettings(UserModule instance,
      AccountStorage accountStorage) {
    // checkNotNull turns a null from the module into a NullPointerException with this message, so
    // a value returned from here is never null.
    return Preconditions.checkNotNull(instance.provideUserPhoneSettings(accountStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
