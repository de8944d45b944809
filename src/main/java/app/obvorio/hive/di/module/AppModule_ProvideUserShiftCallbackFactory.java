/*
 * Supplies a UserShiftListener that AppModule.provideUserShiftCallback builds from an Executor
 * taken from the scheduler provider.
 */
package app.obvorio.hive.di.module;

import app.obvorio.common.interfaces.shift.UserShiftListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AppModule_ProvideUserShiftCallbackFactory implements Factory<UserShiftListener> {
  private final AppModule module;

  /**
   * Resolved only inside get(), once per call, so constructing this factory does not touch the
   * Executor.
   */
  private final Provider<Executor> schedulerProvider;

  public AppModule_ProvideUserShiftCallbackFactory(AppModule module,
      Provider<Executor> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UserShiftListener get() {
    // Each call goes back to the module; a null listener throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideUserShiftCallback(schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserShiftListener> create(AppModule module,
      Provider<Executor> schedulerProvider) {
    return new AppModule_ProvideUserShiftCallbackFactory(module, schedulerProvider);
  }
}
