/*
 * Supplies the IAccountInvalidateListener that AppModule builds from six dependencies: a Context,
 * Analytics, AccountStorage, NotificationHelper, FirebaseInstance and an Executor. The constructor
 * or create() stores the module and the six providers. get() then reads each provider once, in
 * that fixed order, casts the values and hands them to the static
 * provideOnInvalidateAccountListener. That method calls the module and throws NullPointerException
 * if the module returns null. No listener is cached here, so repeated get() calls ask the module
 * each time.
 */
package ru.calvotor.darkstore.app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.FirebaseInstance;
import ru.calvotor.darkstore.common.interfaces.NotificationHelper;
import ru.calvotor.darkstore.common.interfaces.account.IAccountInvalidateListener;

import javax.inject.Provider;

public final class AppModule_ProvideOnInvalidateAccountListenerFactory implements Factory {
  private final AppModule module;

  private final Provider contextProvider;

  private final Provider analyticsProvider;

  private final Provider accountStorageProvider;

  private final Provider helperProvider;

  private final Provider firebaseInstanceProvider;

  /**
   * Its value is cast to Executor and reaches the module as the scheduler argument.
   */
  private final Provider schedulerProvider;

  /**
   * Parameters are positional and all share the Provider type. Swapping two arguments
   * still compiles but breaks the casts in get().
   */
  public AppModule_ProvideOnInvalidateAccountListenerFactory(AppModule module,
      Provider contextProvider, Provider analyticsProvider,
      Provider accountStorageProvider, Provider helperProvider,
      Provider firebaseInstanceProvider, Provider schedulerProvider) {
    // The fields are final and set once, and the factory has no setters, so a wrong provider can
    // only be replaced by building a new factory.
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
    // All six providers are asked for values before the module runs, so an exception from any of
    // them stops the listener from being built at all.
    return provideOnInvalidateAccountListener(module, (Context) contextProvider.get(), (Analytics) analyticsProvider.get(), (AccountStorage) accountStorageProvider.get(), (NotificationHelper) helperProvider.get(), (FirebaseInstance) firebaseInstanceProvider.get(), (Executor) schedulerProvider.get());
  }

  public static AppModule_ProvideOnInvalidateAccountListenerFactory create(AppModule module,
      Provider contextProvider, Provider analyticsProvider,
      Provider accountStorageProvider, Provider helperProvider,
      Provider firebaseInstanceProvider, Provider schedulerProvider) {
    return new AppModule_ProvideOnInvalidateAccountListenerFactory(module, contextProvider, analyticsProvider, accountStorageProvider, helperProvider, firebaseInstanceProvider, schedulerProvider);
  }

  public static IAccountInvalidateListener provideOnInvalidateAccountListener(AppModule module,
      Context context, Analytics analytics, AccountStorage accountStorage,
      NotificationHelper helper, FirebaseInstance firebaseInstance, Executor scheduler) {
    return Preconditions.checkNotNull(module.provideOnInvalidateAccountListener(context, analytics, accountStorage, helper, firebaseInstance, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
