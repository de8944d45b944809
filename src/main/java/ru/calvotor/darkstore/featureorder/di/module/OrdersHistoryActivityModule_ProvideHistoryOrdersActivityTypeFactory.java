/*
 * Provides the history screen's activity type to Dagger by asking the module afresh on each call.
 * The static provide method is shared by get() and direct callers holding the module, and it turns
 * a null result into an exception. So the type passed on always comes from the module, never from
 * this factory.
 */
package ru.calvotor.darkstore.featureorder.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureorder.presentation.activity.HistoryOrdersActivity;

/**
 * Delegates every get() to the module's provideHistoryOrdersActivityType(); the module is the only state held here.
 */
public final class OrdersHistoryActivityModule_ProvideHistoryOrdersActivityTypeFactory implements Factory<HistoryOrdersActivity.Companion.HistoryActivityType> {
  /**
   * Each get() calls this same module instance.
   */
  private final OrdersHistoryActivityModule module;

  public OrdersHistoryActivityModule_ProvideHistoryOrdersActivityTypeFactory(OrdersHistoryActivityModule module) {
    this.module = module;
  }

  @Override
  public HistoryOrdersActivity.Companion.HistoryActivityType get() {
    return provideHistoryOrdersActivityType(module);
  }

  /**
   * Each call builds a separate factory around the given module.
   */
  public static OrdersHistoryActivityModule_ProvideHistoryOrdersActivityTypeFactory create(OrdersHistoryActivityModule module) {
    return new OrdersHistoryActivityModule_ProvideHistoryOrdersActivityTypeFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with the message below when the module
   * returns null, so get() never yields null.
   */
  public static HistoryOrdersActivity.Companion.HistoryActivityType provideHistoryOrdersActivityType(OrdersHistoryActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideHistoryOrdersActivityType(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
