/*
 * Builds SupplyDefectRemoteDataSource objects for Dagger from a provider of SupplyDefectApi; get
 * asks the provider for an API each time and wraps it in a new data source.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupplyDefectRemoteDataSource_Factory implements Factory<SupplyDefectRemoteDataSource> {
  private final Provider apiProvider;

  public SupplyDefectRemoteDataSource_Factory(Provider apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SupplyDefectRemoteDataSource get() {
    // The provider is raw, so its result is cast; a provider of the wrong type fails here with
    // ClassCastException.
    return newInstance((SupplyDefectApi) apiProvider.get());
  }

  public static SupplyDefectRemoteDataSource_Factory create(Provider apiProvider) {
    return new SupplyDefectRemoteDataSource_Factory(apiProvider);
  }

  public static SupplyDefectRemoteDataSource newInstance(SupplyDefectApi api) {
    return new SupplyDefectRemoteDataSource(api);
  }
}
