/*
 * Supplies InventoryWarehouseDao to the Dagger graph by asking WarehouseModule for it. The
 * database comes from a provider that is read on every get(). Both get() and any direct caller go
 * through the static helper, so its null check covers each path.
 */
package ru.calvotor.darkstore.featurewarehouses.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featurewarehouses.data.source.inventory.InventoryWarehouseDao;
import ru.calvotor.darkstore.featurewarehouses.data.source.inventory.InventoryWarehouseDatabase;

public final class WarehouseModule_ProvideInventoryWarehouseDao$feature_warehouses_releaseFactory implements Factory<InventoryWarehouseDao> {
  private final WarehouseModule module;

  private final Provider<InventoryWarehouseDatabase> databaseProvider;

  public WarehouseModule_ProvideInventoryWarehouseDao$feature_warehouses_releaseFactory(
      WarehouseModule module, Provider<InventoryWarehouseDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public InventoryWarehouseDao get() {
    // Nothing is cached here: each call reads the database provider again and calls the module
    // method again.
    return provideInventoryWarehouseDao$feature_warehouses_release(module, databaseProvider.get());
  }

  public static WarehouseModule_ProvideInventoryWarehouseDao$feature_warehouses_releaseFactory create(
      WarehouseModule module, Provider<InventoryWarehouseDatabase> databaseProvider) {
    return new WarehouseModule_ProvideInventoryWarehouseDao$feature_warehouses_releaseFactory(module, databaseProvider);
  }

  /**
   * Throws a NullPointerException carrying the message below if the module method returns null.
   */
  public static InventoryWarehouseDao provideInventoryWarehouseDao$feature_warehouses_release(
      WarehouseModule instance, InventoryWarehouseDatabase database) {
    return Preconditions.checkNotNull(instance.provideInventoryWarehouseDao$feature_warehouses_release(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
