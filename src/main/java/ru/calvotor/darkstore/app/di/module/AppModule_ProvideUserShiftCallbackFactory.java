/*
 * Supplies a UserShiftListener from AppModule given an Executor: get() fetches the Executor from
 * schedulerProvider and passes it to the static provideUserShiftCallback. That method calls the
 * module and throws NullPointerException if the module returns null.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import ru.calvotor.darkstore.common.interfaces.shift.UserShiftListener;

import javax.inject.Provider;

public final class AppModule_ProvideUserShiftCallbackFactory implements Factory {
  private final AppModule module;

  /**
   * Must yield an Executor; get() casts its value to that type before the module call.
   */
  private final Provider schedulerProvider;

  public AppModule_ProvideUserShiftCallbackFactory(AppModule module,
      Provider schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UserShiftListener get() {
    // No listener is cached here; each call asks the module again.
    return provideUserShiftCallback(module, (Executor) schedulerProvider.get());
  }

  public static AppModule_ProvideUserShiftCallbackFactory create(AppModule module,
      Provider schedulerProvider) {
    return new AppModule_ProvideUserShiftCallbackFactory(module, schedulerProvider);
  }

  public static UserShiftListener provideUserShiftCallback(AppModule module,
      Executor scheduler) {
    return Preconditions.checkNotNull(module.provideUserShiftCallback(scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
