/*
 * Produces IAccessToken from UserModule.provideAccessToken, given the AccountStorage resolved at
 * call time.
 */
package app.obvorio.hive.di.module;

import app.obvorio.common.data.AccountStorage;
import app.obvorio.common.interfaces.account.IAccessToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideAccessTokenFactory implements Factory<IAccessToken> {
  private final UserModule module;

  /**
   * Held as a Provider so the storage is fetched on each get(), not when the factory is
   * constructed.
   */
  private final Provider<AccountStorage> accountStorageProvider;

  public UserModule_ProvideAccessTokenFactory(UserModule module,
      Provider<AccountStorage> accountStorageProvider) {
    this.module = module;
    this.accountStorageProvider = accountStorageProvider;
  }

  /**
   * No token is kept between calls; whatever the module derives from the current storage is
   * returned, and null throws NullPointerException.
   */
  @Override
  public IAccessToken get() {
    return Preconditions.checkNotNull(module.provideAccessToken(accountStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAccessToken> create(UserModule module,
      Provider<AccountStorage> accountStorageProvider) {
    return new UserModule_ProvideAccessTokenFactory(module, accountStorageProvider);
  }
}
