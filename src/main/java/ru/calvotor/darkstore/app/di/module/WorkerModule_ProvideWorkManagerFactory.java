/*
 * Supplies a WorkManager by reading a Context from the injected provider and passing it to
 * WorkerModule.provideWorkManager, with a null result rejected by checkNotNull.
 */
package ru.calvotor.darkstore.app.di.module;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final WorkerModule module;

  private final Provider contextProvider;

  public WorkerModule_ProvideWorkManagerFactory(WorkerModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    // The raw provider's value is cast to Context here. Each get() reads it afresh and calls the
    // module again, so any single shared WorkManager has to come from the module or from scoping
    // around this factory.
    return provideWorkManager(module, (Context) contextProvider.get());
  }

  public static WorkerModule_ProvideWorkManagerFactory create(WorkerModule module,
      Provider contextProvider) {
    return new WorkerModule_ProvideWorkManagerFactory(module, contextProvider);
  }

  public static WorkManager provideWorkManager(WorkerModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideWorkManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
