/*
 * Builds SupplyRollCageRemoteDataSource objects for the dependency graph. get() asks the stored
 * api holder for a SupplyRollCageApi and passes it to newInstance, which calls the constructor, so
 * each get() returns a new data source and nothing is cached.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyRollCageRemoteDataSource_Factory implements Factory<SupplyRollCageRemoteDataSource> {
  private final Provider<SupplyRollCageApi> apiProvider;

  public SupplyRollCageRemoteDataSource_Factory(Provider<SupplyRollCageApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SupplyRollCageRemoteDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static SupplyRollCageRemoteDataSource_Factory create(
      Provider<SupplyRollCageApi> apiProvider) {
    return new SupplyRollCageRemoteDataSource_Factory(apiProvider);
  }

  public static SupplyRollCageRemoteDataSource newInstance(SupplyRollCageApi api) {
    return new SupplyRollCageRemoteDataSource(api);
  }
}
