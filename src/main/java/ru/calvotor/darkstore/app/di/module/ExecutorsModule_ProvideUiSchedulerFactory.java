/*
 * Supplies a java.util.concurrent.Executor from ExecutorsModule.provideUiScheduler with no other
 * dependency, asking the module afresh on each get call.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class ExecutorsModule_ProvideUiSchedulerFactory implements Factory<Executor> {
  private final ExecutorsModule module;

  public ExecutorsModule_ProvideUiSchedulerFactory(ExecutorsModule module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    return provideUiScheduler(module);
  }

  public static ExecutorsModule_ProvideUiSchedulerFactory create(ExecutorsModule module) {
    return new ExecutorsModule_ProvideUiSchedulerFactory(module);
  }

  public static Executor provideUiScheduler(ExecutorsModule instance) {
    // checkNotNull makes a null executor fail fast with a NullPointerException instead of reaching
    // code that would submit work to it.
    return Preconditions.checkNotNull(instance.provideUiScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
