/*
 * Supplies WarehouseGenericRepository instances to Dagger by pairing one remote and one local
 * warehouse data source. Each get() asks both providers for a value, remote first, then local, and
 * passes them to newInstance. create() builds the factory from providers, while newInstance()
 * builds the repository from ready objects. Both paths end in the same two-argument constructor,
 * so a change to that constructor's parameters must be made in both places.
 */
package ru.calvotor.darkstore.featurewarehouses.data.source.generic;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WarehouseGenericRepository_Factory implements Factory<WarehouseGenericRepository> {
  private final Provider<WarehouseRemoteDataSource> remoteDataSourceProvider;

  private final Provider<WarehouseLocalDataSource> localDataSourceProvider;

  public WarehouseGenericRepository_Factory(Provider<WarehouseRemoteDataSource> remoteDataSourceProvider,
      Provider<WarehouseLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public WarehouseGenericRepository get() {
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static WarehouseGenericRepository_Factory create(Provider<WarehouseRemoteDataSource> remoteDataSourceProvider,
      Provider<WarehouseLocalDataSource> localDataSourceProvider) {
    return new WarehouseGenericRepository_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }

  public static WarehouseGenericRepository newInstance(WarehouseRemoteDataSource remoteDataSource,
      WarehouseLocalDataSource localDataSource) {
    return new WarehouseGenericRepository(remoteDataSource, localDataSource);
  }
}
