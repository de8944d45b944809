/*
 * Supplies InventoryRemoteDataSource objects by taking an InventoryApi from the injected provider
 * and passing it to the constructor. create() wraps a provider; newInstance() builds from an api
 * that is already resolved.
 */
package ru.calvotor.darkstore.featureinventory.data.source;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featureinventory.data.InventoryApi;

import javax.inject.Provider;

public final class InventoryRemoteDataSource_Factory implements Factory<InventoryRemoteDataSource> {
  private final Provider<InventoryApi> apiProvider;

  public InventoryRemoteDataSource_Factory(Provider<InventoryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public InventoryRemoteDataSource get() {
    // Nothing is cached here: every get() asks the provider again and returns a new data source.
    return newInstance(apiProvider.get());
  }

  public static InventoryRemoteDataSource_Factory create(Provider<InventoryApi> apiProvider) {
    return new InventoryRemoteDataSource_Factory(apiProvider);
  }

  public static InventoryRemoteDataSource newInstance(InventoryApi api) {
    return new InventoryRemoteDataSource(api);
  }
}
