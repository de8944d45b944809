/*
 * Supplies the AccountChangedListener by passing an Executor from its provider to the AppModule.
 * The listener is the type that the AccountStorage factory takes as one of its inputs.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import ru.calvotor.darkstore.common.interfaces.account.AccountChangedListener;

import javax.inject.Provider;

public final class AppModule_ProvideAccountCallbackFactory implements Factory<AccountChangedListener> {
  private final AppModule module;

  private final Provider<Executor> schedulerProvider;

  public AppModule_ProvideAccountCallbackFactory(AppModule module,
      Provider<Executor> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AccountChangedListener get() {
    // The Executor is taken from its provider on each get() and passed through unchanged. What the
    // listener does with it is up to the module.
    return provideAccountCallback(module, schedulerProvider.get());
  }

  public static AppModule_ProvideAccountCallbackFactory create(AppModule module,
      Provider<Executor> schedulerProvider) {
    return new AppModule_ProvideAccountCallbackFactory(module, schedulerProvider);
  }

  public static AccountChangedListener provideAccountCallback(AppModule instance,
      Executor scheduler) {
    // Throws a NullPointerException with this message if the module returns no listener.
    return Preconditions.checkNotNull(instance.provideAccountCallback(scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
