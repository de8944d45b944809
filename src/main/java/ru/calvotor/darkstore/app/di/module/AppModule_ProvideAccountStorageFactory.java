/*
 * Supplies AccountStorage, the binding with the most inputs here: a Context, a PreferencesStorage,
 * an AccountChangedListener and a Gson. get() resolves each provider and passes the values, in
 * that order, to the static provideAccountStorage, which calls the AppModule and rejects null.
 * AccountStorage is the input type of the IAccessToken factory, and the listener input is the type
 * the AccountChangedListener factory yields.
 */
package ru.calvotor.darkstore.app.di.module;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.interfaces.account.AccountChangedListener;

import javax.inject.Provider;

public final class AppModule_ProvideAccountStorageFactory implements Factory<AccountStorage> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesStorage> localStorageProvider;

  private final Provider<AccountChangedListener> accountChangedListenerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The constructor only stores the four providers and calls none of them until get(), so building
   * this factory does no work.
   */
  public AppModule_ProvideAccountStorageFactory(AppModule module,
      Provider<Context> contextProvider, Provider<PreferencesStorage> localStorageProvider,
      Provider<AccountChangedListener> accountChangedListenerProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localStorageProvider = localStorageProvider;
    this.accountChangedListenerProvider = accountChangedListenerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AccountStorage get() {
    // Evaluation order is context, preferences, listener, then Gson. An exception from any
    // provider stops the rest, and no storage is built.
    return provideAccountStorage(module, contextProvider.get(), localStorageProvider.get(), accountChangedListenerProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvideAccountStorageFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<PreferencesStorage> localStorageProvider,
      Provider<AccountChangedListener> accountChangedListenerProvider,
      Provider<Gson> gsonProvider) {
    return new AppModule_ProvideAccountStorageFactory(module, contextProvider, localStorageProvider, accountChangedListenerProvider, gsonProvider);
  }

  public static AccountStorage provideAccountStorage(AppModule instance, Context context,
      PreferencesStorage localStorage, AccountChangedListener accountChangedListener,
      Gson gson) {
    // A null from the module is turned into a NullPointerException with this message, so
    // AccountStorage consumers never see null.
    return Preconditions.checkNotNull(instance.provideAccountStorage(context, localStorage, accountChangedListener, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
