/*
 * Supplies InventoryWarehouseDatabase to the Dagger graph: get() reads the application Context
 * from its provider and passes it to WarehouseModule's database method through the static helper,
 * which rejects a null result.
 */
package ru.calvotor.darkstore.featurewarehouses.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featurewarehouses.data.source.inventory.InventoryWarehouseDatabase;

public final class WarehouseModule_ProvideInventoryWarehouseDataBaseFactory implements Factory<InventoryWarehouseDatabase> {
  private final WarehouseModule module;

  private final Provider<Context> appContextProvider;

  public WarehouseModule_ProvideInventoryWarehouseDataBaseFactory(WarehouseModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public InventoryWarehouseDatabase get() {
    // Each call reaches the module method again; this class keeps no instance of its own.
    return provideInventoryWarehouseDataBase(module, appContextProvider.get());
  }

  public static WarehouseModule_ProvideInventoryWarehouseDataBaseFactory create(
      WarehouseModule module, Provider<Context> appContextProvider) {
    return new WarehouseModule_ProvideInventoryWarehouseDataBaseFactory(module, appContextProvider);
  }

  /**
   * Throws a NullPointerException with the message below when the module returns null, rather than
   * handing null on to dependants.
   */
  public static InventoryWarehouseDatabase provideInventoryWarehouseDataBase(WarehouseModule instance,
      Context appContext) {
    return Preconditions.checkNotNull(instance.provideInventoryWarehouseDataBase(appContext),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
