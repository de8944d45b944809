/*
 * Supplies the Executor returned by ExecutorsModule.provideWorkerScheduler. It has the same shape
 * as the UI scheduler factory but binds the other module method, and both produce the plain
 * Executor type.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class ExecutorsModule_ProvideWorkerSchedulerFactory implements Factory<Executor> {
  private final ExecutorsModule module;

  public ExecutorsModule_ProvideWorkerSchedulerFactory(ExecutorsModule module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    return provideWorkerScheduler(module);
  }

  public static ExecutorsModule_ProvideWorkerSchedulerFactory create(ExecutorsModule module) {
    return new ExecutorsModule_ProvideWorkerSchedulerFactory(module);
  }

  public static Executor provideWorkerScheduler(ExecutorsModule instance) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideWorkerScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
