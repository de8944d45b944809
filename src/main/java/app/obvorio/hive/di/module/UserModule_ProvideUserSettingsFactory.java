/*
 * Resolves AccountStorage and hands it to UserModule.provideUserSettings to supply IUserSettings.
 */
package app.obvorio.hive.di.module;

import app.obvorio.common.data.AccountStorage;
import app.obvorio.common.interfaces.account.IUserSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserSettingsFactory implements Factory<IUserSettings> {
  private final UserModule module;

  /**
   * Looked up inside get() each time, so the storage instance used depends on the provider's
   * scoping rather than on this factory.
   */
  private final Provider<AccountStorage> accountStorageProvider;

  public UserModule_ProvideUserSettingsFactory(UserModule module,
      Provider<AccountStorage> accountStorageProvider) {
    this.module = module;
    this.accountStorageProvider = accountStorageProvider;
  }

  /**
   * Returns the module's result unchanged when non-null and throws NullPointerException otherwise.
   */
  @Override
  public IUserSettings get() {
    return Preconditions.checkNotNull(module.provideUserSettings(accountStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IUserSettings> create(UserModule module,
      Provider<AccountStorage> accountStorageProvider) {
    return new UserModule_ProvideUserSettingsFactory(module, accountStorageProvider);
  }
}
