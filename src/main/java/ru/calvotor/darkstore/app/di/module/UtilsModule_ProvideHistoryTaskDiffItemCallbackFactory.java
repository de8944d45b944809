/*
 * Provides the OrderHistoryTaskDiffItemCallback produced by
 * UtilsModule.provideHistoryTaskDiffItemCallback. The factory keeps only the module and calls it
 * on every get().
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureorder.presentation.viewmodel.OrderHistoryTaskDiffItemCallback;

public final class UtilsModule_ProvideHistoryTaskDiffItemCallbackFactory implements Factory<OrderHistoryTaskDiffItemCallback> {
  private final UtilsModule module;

  public UtilsModule_ProvideHistoryTaskDiffItemCallbackFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public OrderHistoryTaskDiffItemCallback get() {
    return provideHistoryTaskDiffItemCallback(module);
  }

  public static UtilsModule_ProvideHistoryTaskDiffItemCallbackFactory create(UtilsModule module) {
    return new UtilsModule_ProvideHistoryTaskDiffItemCallbackFactory(module);
  }

  /**
   * Static form usable without a factory instance. It calls the same module method and throws
   * NullPointerException with the message below if that method returns null.
   */
  public static OrderHistoryTaskDiffItemCallback provideHistoryTaskDiffItemCallback(
      UtilsModule instance) {
    return Preconditions.checkNotNull(instance.provideHistoryTaskDiffItemCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
