/*
 * Supplies IUserShift by reading an AccountStorage from its provider and handing it to
 * UserModule.provideUserShift. It has the same shape as the phone-settings factory and differs
 * only in the module method it calls.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.interfaces.account.IUserShift;

public final class UserModule_ProvideUserShiftFactory implements Factory<IUserShift> {
  private final UserModule module;

  private final Provider accountStorageProvider;

  public UserModule_ProvideUserShiftFactory(UserModule module,
      Provider accountStorageProvider) {
    this.module = module;
    this.accountStorageProvider = accountStorageProvider;
  }

  @Override
  public IUserShift get() {
    // The provider is consulted on each call, so whether AccountStorage is shared between this and
    // other consumers is decided by that provider, not here.
    return provideUserShift(module, (AccountStorage) accountStorageProvider.get());
  }

  public static UserModule_ProvideUserShiftFactory create(UserModule module,
      Provider accountStorageProvider) {
    return new UserModule_ProvideUserShiftFactory(module, accountStorageProvider);
  }

  public static IUserShift provideUserShift(UserModule instance, AccountStorage accountStorage) {
    return Preconditions.checkNotNull(instance.provideUserShift(accountStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
