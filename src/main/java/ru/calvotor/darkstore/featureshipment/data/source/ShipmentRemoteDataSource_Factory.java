/*
 * Builds ShipmentRemoteDataSource objects for Dagger. The factory holds a Provider of ShipmentApi,
 * and get() pulls one API from it and hands it to newInstance, which calls the data source
 * constructor.
 */
package ru.calvotor.darkstore.featureshipment.data.source;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featureshipment.data.ShipmentApi;

import javax.inject.Provider;

public final class ShipmentRemoteDataSource_Factory implements Factory<ShipmentRemoteDataSource> {
  private final Provider<ShipmentApi> apiProvider;

  public ShipmentRemoteDataSource_Factory(Provider<ShipmentApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ShipmentRemoteDataSource get() {
    // Nothing is cached here, so each get() returns a fresh data source.
    return newInstance(apiProvider.get());
  }

  public static ShipmentRemoteDataSource_Factory create(Provider<ShipmentApi> apiProvider) {
    return new ShipmentRemoteDataSource_Factory(apiProvider);
  }

  public static ShipmentRemoteDataSource newInstance(ShipmentApi api) {
    return new ShipmentRemoteDataSource(api);
  }
}
