/*
 * Supplies WarehouseDatabase to the Dagger graph by passing the application Context from its
 * provider to WarehouseModule's database method, with a null check on the result.
 */
package ru.calvotor.darkstore.featurewarehouses.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featurewarehouses.data.source.generic.WarehouseDatabase;

public final class WarehouseModule_ProvideWarehouseDataBaseFactory implements Factory<WarehouseDatabase> {
  private final WarehouseModule module;

  private final Provider<Context> appContextProvider;

  public WarehouseModule_ProvideWarehouseDataBaseFactory(WarehouseModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public WarehouseDatabase get() {
    // Context is read on each call and no database is kept here, so repeat calls reach the module
    // each time.
    return provideWarehouseDataBase(module, appContextProvider.get());
  }

  public static WarehouseModule_ProvideWarehouseDataBaseFactory create(WarehouseModule module,
      Provider<Context> appContextProvider) {
    return new WarehouseModule_ProvideWarehouseDataBaseFactory(module, appContextProvider);
  }

  /**
   * Throws NullPointerException with the message below on a null result.
   */
  public static WarehouseDatabase provideWarehouseDataBase(WarehouseModule instance,
      Context appContext) {
    return Preconditions.checkNotNull(instance.provideWarehouseDataBase(appContext),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
