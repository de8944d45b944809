/*
 * Builds NightlyInventoryRemoteDataSource objects for Dagger from a provider of
 * NightlyInventoryApi. Each get() call asks apiProvider for an API object and passes it to
 * newInstance, so every call builds a new data source. Whether the API object is shared between
 * data sources depends on that provider.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NightlyInventoryRemoteDataSource_Factory implements Factory<NightlyInventoryRemoteDataSource> {
  private final Provider<NightlyInventoryApi> apiProvider;

  public NightlyInventoryRemoteDataSource_Factory(
      Provider<NightlyInventoryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NightlyInventoryRemoteDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static NightlyInventoryRemoteDataSource_Factory create(
      Provider<NightlyInventoryApi> apiProvider) {
    return new NightlyInventoryRemoteDataSource_Factory(apiProvider);
  }

  public static NightlyInventoryRemoteDataSource newInstance(NightlyInventoryApi api) {
    return new NightlyInventoryRemoteDataSource(api);
  }
}
