/*
 * Supplies an IAccountInvalidateListener by gathering six dependencies (a Context, Analytics,
 * AccountStorage, a NotificationHelper, a FirebaseInstance and an Executor) and passing them to
 * AppModule.provideOnInvalidateAccountListener. The constructor only stores the seven references;
 * every provider is queried inside get(), so building this object resolves nothing.
 */
package app.obvorio.hive.di.module;

import android.content.Context;

import app.obvorio.common.data.AccountStorage;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.FirebaseInstance;
import app.obvorio.common.interfaces.NotificationHelper;
import app.obvorio.common.interfaces.account.IAccountInvalidateListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AppModule_ProvideOnInvalidateAccountListenerFactory implements Factory<IAccountInvalidateListener> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AccountStorage> accountStorageProvider;

  private final Provider<NotificationHelper> helperProvider;

  private final Provider<FirebaseInstance> firebaseInstanceProvider;

  private final Provider<Executor> schedulerProvider;

  /**
   * All six provider types differ, so an argument passed in the wrong position fails to compile
   * rather than wiring the wrong dependency.
   */
  public AppModule_ProvideOnInvalidateAccountListenerFactory(AppModule module,
      Provider<Context> contextProvider, Provider<Analytics> analyticsProvider,
      Provider<AccountStorage> accountStorageProvider, Provider<NotificationHelper> helperProvider,
      Provider<FirebaseInstance> firebaseInstanceProvider,
      Provider<Executor> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountStorageProvider = accountStorageProvider;
    this.helperProvider = helperProvider;
    this.firebaseInstanceProvider = firebaseInstanceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IAccountInvalidateListener get() {
    // Providers are resolved left to right, from Context through to the Executor, on every call,
    // so any work done in building Analytics or AccountStorage happens before the later ones are
    // fetched; a null listener throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideOnInvalidateAccountListener(contextProvider.get(), analyticsProvider.get(), accountStorageProvider.get(), helperProvider.get(), firebaseInstanceProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAccountInvalidateListener> create(AppModule module,
      Provider<Context> contextProvider, Provider<Analytics> analyticsProvider,
      Provider<AccountStorage> accountStorageProvider, Provider<NotificationHelper> helperProvider,
      Provider<FirebaseInstance> firebaseInstanceProvider,
      Provider<Executor> schedulerProvider) {
    // Static entry point that only forwards to the constructor; it returns the Factory interface
    // rather than this concrete type.
    return new AppModule_ProvideOnInvalidateAccountListenerFactory(module, contextProvider, analyticsProvider, accountStorageProvider, helperProvider, firebaseInstanceProvider, schedulerProvider);
  }
}
