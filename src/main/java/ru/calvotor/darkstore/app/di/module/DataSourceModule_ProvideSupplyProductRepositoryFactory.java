/*
 * Supplies a SupplyProductsRepository whose only input is a SupplyProductsRemoteDataSource taken
 * from remoteDataSourceProvider. Each get resolves that provider and forwards the data source to
 * DataSourceModule.provideSupplyProductRepository. The module builds the repository; this class
 * only passes in the input and null-checks the result.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featuresupply.data.source.remote.SupplyProductsRemoteDataSource;
import ru.calvotor.darkstore.featuresupply.domain.SupplyProductsRepository;

public final class DataSourceModule_ProvideSupplyProductRepositoryFactory implements Factory<SupplyProductsRepository> {
  private final DataSourceModule module;

  private final Provider<SupplyProductsRemoteDataSource> remoteDataSourceProvider;

  public DataSourceModule_ProvideSupplyProductRepositoryFactory(DataSourceModule module,
      Provider<SupplyProductsRemoteDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public SupplyProductsRepository get() {
    // Each call runs the module method again, because this class keeps no instance between calls.
    return provideSupplyProductRepository(module, remoteDataSourceProvider.get());
  }

  public static DataSourceModule_ProvideSupplyProductRepositoryFactory create(
      DataSourceModule module,
      Provider<SupplyProductsRemoteDataSource> remoteDataSourceProvider) {
    // Creating the factory resolves nothing; the provider is first asked in get.
    return new DataSourceModule_ProvideSupplyProductRepositoryFactory(module, remoteDataSourceProvider);
  }

  public static SupplyProductsRepository provideSupplyProductRepository(DataSourceModule instance,
      SupplyProductsRemoteDataSource remoteDataSource) {
    // A null return from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideSupplyProductRepository(remoteDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
