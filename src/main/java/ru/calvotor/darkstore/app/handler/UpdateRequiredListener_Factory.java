/*
 * Supplies UpdateRequiredListener objects built from a context and an executor. get resolves both
 * providers on every call and constructs a new listener through newInstance.
 */
package ru.calvotor.darkstore.app.handler;

import android.content.Context;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class UpdateRequiredListener_Factory implements Factory<UpdateRequiredListener> {
  private final Provider<Context> contextProvider;

  private final Provider<Executor> schedulerProvider;

  public UpdateRequiredListener_Factory(Provider<Context> contextProvider,
      Provider<Executor> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UpdateRequiredListener get() {
    // Nothing is cached, so two get calls yield two separate listeners even when the providers
    // return the same context and executor.
    return newInstance(contextProvider.get(), schedulerProvider.get());
  }

  public static UpdateRequiredListener_Factory create(Provider<Context> contextProvider,
      Provider<Executor> schedulerProvider) {
    return new UpdateRequiredListener_Factory(contextProvider, schedulerProvider);
  }

  public static UpdateRequiredListener newInstance(Context context, Executor scheduler) {
    return new UpdateRequiredListener(context, scheduler);
  }
}
