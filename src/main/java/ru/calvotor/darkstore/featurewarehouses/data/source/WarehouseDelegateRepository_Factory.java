/*
 * Builds WarehouseDelegateRepository objects from a generic warehouse repository and an inventory
 * warehouse repository. Both Providers are resolved on every get(). The repositories themselves,
 * not Providers, go to the constructor, generic first and inventory second.
 */
package ru.calvotor.darkstore.featurewarehouses.data.source;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.featurewarehouses.data.source.generic.WarehouseGenericRepository;
import ru.calvotor.darkstore.featurewarehouses.data.source.inventory.InventoryWarehouseRepository;

public final class WarehouseDelegateRepository_Factory implements Factory<WarehouseDelegateRepository> {
  private final Provider<WarehouseGenericRepository> genericRepoProvider;

  private final Provider<InventoryWarehouseRepository> inventoryRepoProvider;

  public WarehouseDelegateRepository_Factory(
      Provider<WarehouseGenericRepository> genericRepoProvider,
      Provider<InventoryWarehouseRepository> inventoryRepoProvider) {
    this.genericRepoProvider = genericRepoProvider;
    this.inventoryRepoProvider = inventoryRepoProvider;
  }

  @Override
  public WarehouseDelegateRepository get() {
    // Both get() calls run before construction, so a failure in either Provider means no
    // repository is built; whether instances are shared depends on what those Providers return.
    return newInstance(genericRepoProvider.get(), inventoryRepoProvider.get());
  }

  public static WarehouseDelegateRepository_Factory create(
      Provider<WarehouseGenericRepository> genericRepoProvider,
      Provider<InventoryWarehouseRepository> inventoryRepoProvider) {
    return new WarehouseDelegateRepository_Factory(genericRepoProvider, inventoryRepoProvider);
  }

  public static WarehouseDelegateRepository newInstance(WarehouseGenericRepository genericRepo,
      InventoryWarehouseRepository inventoryRepo) {
    return new WarehouseDelegateRepository(genericRepo, inventoryRepo);
  }
}
