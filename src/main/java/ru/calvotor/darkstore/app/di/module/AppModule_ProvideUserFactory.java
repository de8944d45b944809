/*
 * Supplies an IAccount from AppModule given an AccountStorage: get() fetches the storage from
 * accountStorageProvider and passes it to the static provideUser. That method calls the module and
 * throws NullPointerException if it returns null.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;

import javax.inject.Provider;

public final class AppModule_ProvideUserFactory implements Factory {
  private final AppModule module;

  private final Provider accountStorageProvider;

  public AppModule_ProvideUserFactory(AppModule module,
      Provider accountStorageProvider) {
    this.module = module;
    this.accountStorageProvider = accountStorageProvider;
  }

  @Override
  public IAccount get() {
    return provideUser(module, (AccountStorage) accountStorageProvider.get());
  }

  public static AppModule_ProvideUserFactory create(AppModule module,
      Provider accountStorageProvider) {
    return new AppModule_ProvideUserFactory(module, accountStorageProvider);
  }

  public static IAccount provideUser(AppModule module, AccountStorage accountStorage) {
    // The module must return an object in every case; a null fails here, at the factory, instead
    // of later where the account is used.
    return Preconditions.checkNotNull(module.provideUser(accountStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
