/*
 * Obtains IUserPhoneSettings from UserModule.provideUserPhoneSettings using the AccountStorage
 * resolved when get() runs, in the same way as the other UserModule factories here, each of which
 * takes AccountStorage as its only input.
 */
package app.obvorio.hive.di.module;

import app.obvorio.common.data.AccountStorage;
import app.obvorio.common.interfaces.account.IUserPhoneSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserPhoneSettingsFactory implements Factory<IUserPhoneSettings> {
  private final UserModule module;

  private final Provider<AccountStorage> accountStorageProvider;

  public UserModule_ProvideUserPhoneSettingsFactory(UserModule module,
      Provider<AccountStorage> accountStorageProvider) {
    this.module = module;
    this.accountStorageProvider = accountStorageProvider;
  }

  /**
   * A null from the module is reported as NullPointerException with the message below rather than
   * injected.
   */
  @Override
  public IUserPhoneSettings get() {
    return Preconditions.checkNotNull(module.provideUserPhoneSettings(accountStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IUserPhoneSettings> create(UserModule module,
      Provider<AccountStorage> accountStorageProvider) {
    return new UserModule_ProvideUserPhoneSettingsFactory(module, accountStorageProvider);
  }
}
