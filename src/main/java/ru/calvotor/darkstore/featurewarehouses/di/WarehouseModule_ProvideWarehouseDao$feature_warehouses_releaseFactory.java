/*
 * Supplies WarehouseDao to the Dagger graph: get() pulls a WarehouseDatabase from its provider and
 * hands it to WarehouseModule's DAO method through the static helper. It follows the same pattern
 * as the inventory DAO factory but draws on WarehouseDatabase instead.
 */
package ru.calvotor.darkstore.featurewarehouses.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featurewarehouses.data.source.generic.WarehouseDao;
import ru.calvotor.darkstore.featurewarehouses.data.source.generic.WarehouseDatabase;

public final class WarehouseModule_ProvideWarehouseDao$feature_warehouses_releaseFactory implements Factory<WarehouseDao> {
  private final WarehouseModule module;

  /**
   * Read only inside get(), so the database is not requested until a DAO is.
   */
  private final Provider<WarehouseDatabase> databaseProvider;

  public WarehouseModule_ProvideWarehouseDao$feature_warehouses_releaseFactory(
      WarehouseModule module, Provider<WarehouseDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public WarehouseDao get() {
    return provideWarehouseDao$feature_warehouses_release(module, databaseProvider.get());
  }

  public static WarehouseModule_ProvideWarehouseDao$feature_warehouses_releaseFactory create(
      WarehouseModule module, Provider<WarehouseDatabase> databaseProvider) {
    return new WarehouseModule_ProvideWarehouseDao$feature_warehouses_releaseFactory(module, databaseProvider);
  }

  /**
   * Fails with a NullPointerException carrying the message below if the module yields null.
   */
  public static WarehouseDao provideWarehouseDao$feature_warehouses_release(WarehouseModule instance,
      WarehouseDatabase database) {
    return Preconditions.checkNotNull(instance.provideWarehouseDao$feature_warehouses_release(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
