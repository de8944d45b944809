/*
 * Builds ParcelPlacementRemoteDataSource objects for Dagger, obtaining its single
 * ParcelPlacementApi dependency from a Provider each time get() runs.
 */
package ru.calvotor.darkstore.featureparcelplacement.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParcelPlacementRemoteDataSource_Factory implements Factory<ParcelPlacementRemoteDataSource> {
  private final Provider<ParcelPlacementApi> apiProvider;

  public ParcelPlacementRemoteDataSource_Factory(Provider<ParcelPlacementApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ParcelPlacementRemoteDataSource get() {
    // The API is fetched from the provider only here, so each call yields a new data source built
    // around whatever instance the provider returns.
    return newInstance(apiProvider.get());
  }

  public static ParcelPlacementRemoteDataSource_Factory create(
      Provider<ParcelPlacementApi> apiProvider) {
    return new ParcelPlacementRemoteDataSource_Factory(apiProvider);
  }

  public static ParcelPlacementRemoteDataSource newInstance(ParcelPlacementApi api) {
    return new ParcelPlacementRemoteDataSource(api);
  }
}
