/*
 * Provides the history orders data state to Dagger by asking the module afresh on each call. The
 * static provide method is shared by get() and direct callers holding the module, and it turns a
 * null result into an exception.
 */
package ru.calvotor.darkstore.featureorder.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureorder.domain.datastate.HistoryOrdersDataState;

/**
 * Delegates every get() to the module's provideHistoryOrdersDataState(); the module is the only state held here.
 */
public final class OrdersHistoryActivityModule_ProvideHistoryOrdersDataStateFactory implements Factory<HistoryOrdersDataState> {
  /**
   * Each get() calls this same module instance.
   */
  private final OrdersHistoryActivityModule module;

  public OrdersHistoryActivityModule_ProvideHistoryOrdersDataStateFactory(OrdersHistoryActivityModule module) {
    this.module = module;
  }

  @Override
  public HistoryOrdersDataState get() {
    return provideHistoryOrdersDataState(module);
  }

  /**
   * Each call builds a separate factory around the given module.
   */
  public static OrdersHistoryActivityModule_ProvideHistoryOrdersDataStateFactory create(OrdersHistoryActivityModule module) {
    return new OrdersHistoryActivityModule_ProvideHistoryOrdersDataStateFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with the message below when the module
   * returns null, so get() never yields null.
   */
  public static HistoryOrdersDataState provideHistoryOrdersDataState(OrdersHistoryActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideHistoryOrdersDataState(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
