/*
 * Supplies an IUpdateRequiredListener that AppModule builds from a Context and an Executor. get()
 * reads the Context first and the Executor second, then passes both to the static
 * provideUpdateRequiredListener. That method calls the module and throws NullPointerException on a
 * null result. Nothing is cached, so every get() reaches the module.
 */
package ru.calvotor.darkstore.app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import ru.calvotor.darkstore.common.interfaces.update.IUpdateRequiredListener;

import javax.inject.Provider;

public final class AppModule_ProvideUpdateRequiredListenerFactory implements Factory {
  private final AppModule module;

  private final Provider contextProvider;

  /**
   * Its value is cast to Executor and passed to the module as the scheduler.
   */
  private final Provider schedulerProvider;

  public AppModule_ProvideUpdateRequiredListenerFactory(AppModule module,
      Provider contextProvider, Provider schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IUpdateRequiredListener get() {
    return provideUpdateRequiredListener(module, (Context) contextProvider.get(), (Executor) schedulerProvider.get());
  }

  public static AppModule_ProvideUpdateRequiredListenerFactory create(AppModule module,
      Provider contextProvider, Provider schedulerProvider) {
    return new AppModule_ProvideUpdateRequiredListenerFactory(module, contextProvider, schedulerProvider);
  }

  /**
   * Callable directly, with no factory instance, when both arguments are already available.
   */
  public static IUpdateRequiredListener provideUpdateRequiredListener(AppModule module,
      Context context, Executor scheduler) {
    return Preconditions.checkNotNull(module.provideUpdateRequiredListener(context, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
