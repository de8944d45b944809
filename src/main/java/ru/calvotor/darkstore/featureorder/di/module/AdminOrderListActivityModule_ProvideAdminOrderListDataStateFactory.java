/*
 * Provides the admin order list data state to Dagger by asking the module afresh on each call. The
 * static provide method is shared by get() and any code that already holds the module, and it
 * converts a null result into an exception.
 */
package ru.calvotor.darkstore.featureorder.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureorder.domain.datastate.AdminOrderListDataState;

/**
 * Delegates every get() to the module's provideAdminOrderListDataState(); the module is the only state held here.
 */
public final class AdminOrderListActivityModule_ProvideAdminOrderListDataStateFactory implements Factory<AdminOrderListDataState> {
  /**
   * Each get() calls this same module instance.
   */
  private final AdminOrderListActivityModule module;

  public AdminOrderListActivityModule_ProvideAdminOrderListDataStateFactory(AdminOrderListActivityModule module) {
    this.module = module;
  }

  @Override
  public AdminOrderListDataState get() {
    return provideAdminOrderListDataState(module);
  }

  /**
   * Each call builds a separate factory around the given module.
   */
  public static AdminOrderListActivityModule_ProvideAdminOrderListDataStateFactory create(AdminOrderListActivityModule module) {
    return new AdminOrderListActivityModule_ProvideAdminOrderListDataStateFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with the message below when the module
   * returns null, so get() never yields null.
   */
  public static AdminOrderListDataState provideAdminOrderListDataState(AdminOrderListActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideAdminOrderListDataState(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
