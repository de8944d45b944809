package ru.calvotor.darkstore.featuresupplyrollcage.data.source.remote;

import dagger.internal.Factory;

import w3.a_2;

/**
 * Each get() builds a new SupplyRollCageRemoteDataSource from the current api value. Nothing is
 * cached here, so any reuse depends on how this factory is wrapped.
 */
public final class SupplyRollCageRemoteDataSource_Factory implements Factory<SupplyRollCageRemoteDataSource> {
  private final a_2<SupplyRollCageApi> apiProvider;

  public SupplyRollCageRemoteDataSource_Factory(a_2<SupplyRollCageApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SupplyRollCageRemoteDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static SupplyRollCageRemoteDataSource_Factory create(
      a_2<SupplyRollCageApi> apiProvider) {
    return new SupplyRollCageRemoteDataSource_Factory(apiProvider);
  }

  public static SupplyRollCageRemoteDataSource newInstance(SupplyRollCageApi api) {
    return new SupplyRollCageRemoteDataSource(api);
  }
}
