/*
 * Builds AccountInvalidateListener objects from six providers: a context, analytics, account
 * storage, a notification helper, a Firebase instance and an executor. create wraps the providers
 * in a factory. get pulls one value from each provider and passes them to newInstance, which calls
 * the listener's constructor directly.
 */
package ru.calvotor.darkstore.app.handler;

import android.content.Context;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.FirebaseInstance;
import ru.calvotor.darkstore.common.interfaces.NotificationHelper;

import javax.inject.Provider;

/**
 * Holds only the providers and never a built listener, so the factory caches nothing and each get
 * call constructs a fresh AccountInvalidateListener.
 */
public final class AccountInvalidateListener_Factory implements Factory<AccountInvalidateListener> {
  private final Provider<Context> contextProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AccountStorage> accountStorageProvider;

  private final Provider<NotificationHelper> helperProvider;

  private final Provider<FirebaseInstance> firebaseInstanceProvider;

  private final Provider<Executor> schedulerProvider;

  public AccountInvalidateListener_Factory(Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AccountStorage> accountStorageProvider,
      Provider<NotificationHelper> helperProvider,
      Provider<FirebaseInstance> firebaseInstanceProvider,
      Provider<Executor> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountStorageProvider = accountStorageProvider;
    this.helperProvider = helperProvider;
    this.firebaseInstanceProvider = firebaseInstanceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AccountInvalidateListener get() {
    // Each provider's get runs once per call, in constructor-parameter order, and the factory
    // keeps no reference to the values it passes on.
    return newInstance(contextProvider.get(), analyticsProvider.get(), accountStorageProvider.get(), helperProvider.get(), firebaseInstanceProvider.get(), schedulerProvider.get());
  }

  /**
   * Static entry point that returns a new factory on every call and does nothing beyond the
   * constructor.
   */
  public static AccountInvalidateListener_Factory create(
      Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AccountStorage> accountStorageProvider,
      Provider<NotificationHelper> helperProvider,
      Provider<FirebaseInstance> firebaseInstanceProvider,
      Provider<Executor> schedulerProvider) {
    return new AccountInvalidateListener_Factory(contextProvider, analyticsProvider, accountStorageProvider, helperProvider, firebaseInstanceProvider, schedulerProvider);
  }

  /**
   * Skips the providers entirely, so a caller that already holds the six values can build the
   * listener without going through the factory.
   */
  public static AccountInvalidateListener newInstance(Context context, Analytics analytics,
      AccountStorage accountStorage, NotificationHelper helper, FirebaseInstance firebaseInstance,
      Executor scheduler) {
    return new AccountInvalidateListener(context, analytics, accountStorage, helper, firebaseInstance, scheduler);
  }
}
