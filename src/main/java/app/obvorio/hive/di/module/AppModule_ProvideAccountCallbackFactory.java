/*
 * Supplies an AccountChangedListener that AppModule.provideAccountCallback builds from an Executor
 * taken from the scheduler provider. The Executor is fetched inside get(), not in the constructor,
 * so building this object does not touch the Executor binding.
 */
package app.obvorio.hive.di.module;

import app.obvorio.common.interfaces.account.AccountChangedListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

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
    // A null listener from the module throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideAccountCallback(schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountChangedListener> create(AppModule module,
      Provider<Executor> schedulerProvider) {
    return new AppModule_ProvideAccountCallbackFactory(module, schedulerProvider);
  }
}
