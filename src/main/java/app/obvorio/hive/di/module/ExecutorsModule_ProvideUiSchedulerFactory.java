/*
 * Hands out the Executor returned by ExecutorsModule.provideUiScheduler, taking no other input and
 * checking each result for null.
 */
package app.obvorio.hive.di.module;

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
    // The module is called anew on every get(); whether the same Executor comes back depends on
    // the module.
    return Preconditions.checkNotNull(module.provideUiScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Executor> create(ExecutorsModule module) {
    return new ExecutorsModule_ProvideUiSchedulerFactory(module);
  }
}
