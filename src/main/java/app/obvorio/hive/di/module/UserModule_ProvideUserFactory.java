/*
 * Supplies IAccount by passing the AccountStorage from accountStorageProvider to
 * UserModule.provideUser.
 */
package app.obvorio.hive.di.module;

import app.obvorio.common.data.AccountStorage;
import app.obvorio.common.interfaces.account.IAccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserFactory implements Factory<IAccount> {
  private final UserModule module;

  private final Provider<AccountStorage> accountStorageProvider;

  public UserModule_ProvideUserFactory(UserModule module,
      Provider<AccountStorage> accountStorageProvider) {
    this.module = module;
    this.accountStorageProvider = accountStorageProvider;
  }

  /**
   * The module is consulted on every call, so the account returned follows what it reads from
   * storage at that time; null raises NullPointerException.
   */
  @Override
  public IAccount get() {
    return Preconditions.checkNotNull(module.provideUser(accountStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory over the given module and provider.
   */
  public static Factory<IAccount> create(UserModule module,
      Provider<AccountStorage> accountStorageProvider) {
    return new UserModule_ProvideUserFactory(module, accountStorageProvider);
  }
}
