/*
 * Hands out the Executor from ExecutorsModule.provideWorkerScheduler; it has the same shape as the
 * UI scheduler factory and differs only in which module method it calls.
 */
package app.obvorio.hive.di.module;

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
    // With no provider inputs, get() is just the module call plus a null check that throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideWorkerScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Executor> create(ExecutorsModule module) {
    return new ExecutorsModule_ProvideWorkerSchedulerFactory(module);
  }
}
