/*
 * Dagger factory that builds a WarehouseRemoteDataSource around the WarehouseApi taken from its
 * provider on each get() call; create wraps the provider, and newInstance skips it when an API
 * object is already at hand.
 */
package ru.calvotor.darkstore.featurewarehouses.data.source.generic;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.featurewarehouses.data.WarehouseApi;

public final class WarehouseRemoteDataSource_Factory implements Factory<WarehouseRemoteDataSource> {
  private final Provider<WarehouseApi> apiProvider;

  public WarehouseRemoteDataSource_Factory(Provider<WarehouseApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public WarehouseRemoteDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static WarehouseRemoteDataSource_Factory create(Provider<WarehouseApi> apiProvider) {
    return new WarehouseRemoteDataSource_Factory(apiProvider);
  }

  public static WarehouseRemoteDataSource newInstance(WarehouseApi api) {
    return new WarehouseRemoteDataSource(api);
  }
}
