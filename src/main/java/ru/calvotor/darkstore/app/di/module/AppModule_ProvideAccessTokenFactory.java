/*
 * Supplies the IAccessToken by handing the AppModule an AccountStorage from its provider.
 * AccountStorage is the type that AppModule_ProvideAccountStorageFactory yields. If that factory
 * is the provider, requesting a token may first build storage together with its context,
 * preferences, listener and Gson.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.interfaces.account.IAccessToken;

import javax.inject.Provider;

public final class AppModule_ProvideAccessTokenFactory implements Factory<IAccessToken> {
  private final AppModule module;

  private final Provider<AccountStorage> accountStorageProvider;

  public AppModule_ProvideAccessTokenFactory(AppModule module,
      Provider<AccountStorage> accountStorageProvider) {
    this.module = module;
    this.accountStorageProvider = accountStorageProvider;
  }

  @Override
  public IAccessToken get() {
    // The AccountStorage is fetched on every call, so a token is never made before storage is
    // available.
    return provideAccessToken(module, accountStorageProvider.get());
  }

  public static AppModule_ProvideAccessTokenFactory create(AppModule module,
      Provider<AccountStorage> accountStorageProvider) {
    return new AppModule_ProvideAccessTokenFactory(module, accountStorageProvider);
  }

  public static IAccessToken provideAccessToken(AppModule instance, AccountStorage accountStorage) {
    // A null token object from the module becomes a NullPointerException here rather than reaching
    // callers.
    return Preconditions.checkNotNull(instance.provideAccessToken(accountStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
