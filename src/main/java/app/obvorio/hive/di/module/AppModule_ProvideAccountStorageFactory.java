/*
 * Supplies AccountStorage by passing a PreferencesStorage, an AccountChangedListener and a Gson
 * instance into AppModule.provideAccountStorage. The three dependencies are held as providers and
 * resolved only when get() is called, in the order preferences, listener, Gson, which follows the
 * left-to-right evaluation of the call's arguments.
 */
package app.obvorio.hive.di.module;

import app.obvorio.common.data.AccountStorage;
import app.obvorio.common.data.PreferencesStorage;
import app.obvorio.common.interfaces.account.AccountChangedListener;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAccountStorageFactory implements Factory<AccountStorage> {
  private final AppModule module;

  private final Provider<PreferencesStorage> localStorageProvider;

  private final Provider<AccountChangedListener> accountChangedListenerProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideAccountStorageFactory(AppModule module,
      Provider<PreferencesStorage> localStorageProvider,
      Provider<AccountChangedListener> accountChangedListenerProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
    this.accountChangedListenerProvider = accountChangedListenerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AccountStorage get() {
    // Nothing is kept between calls, so each get() asks the module for a storage object again and
    // re-queries all three providers; if the module returns null, a NullPointerException with this
    // message is thrown.
    return Preconditions.checkNotNull(module.provideAccountStorage(localStorageProvider.get(), accountChangedListenerProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountStorage> create(AppModule module,
      Provider<PreferencesStorage> localStorageProvider,
      Provider<AccountChangedListener> accountChangedListenerProvider,
      Provider<Gson> gsonProvider) {
    return new AppModule_ProvideAccountStorageFactory(module, localStorageProvider, accountChangedListenerProvider, gsonProvider);
  }
}
