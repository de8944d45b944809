/*
 * Produces a ShipmentRepository by combining a shipment remote data source with the warehouse,
 * product and profiles repositories. These four inputs come from providers held by the factory,
 * and DataSourceModule.provideShipmentRepository builds the result from them. The providers are
 * stored at construction and not touched until get() runs. Each get() pulls fresh values from all
 * four providers and invokes the module method again, with no caching in this class.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository;
import ru.calvotor.darkstore.featureprofiles.domain.interfaces.ProfilesRepository;
import ru.calvotor.darkstore.featureshipment.data.source.ShipmentRemoteDataSource;
import ru.calvotor.darkstore.featureshipment.domain.repository.ShipmentRepository;
import ru.calvotor.darkstore.featurewarehouses.data.source.WarehouseRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_ProvideShipmentRepositoryFactory implements Factory<ShipmentRepository> {
  // The module instance that owns provideShipmentRepository; it is never replaced after
  // construction.
  private final DataSourceModule module;

  private final Provider remoteDataSourceProvider;

  private final Provider warehouseRepositoryProvider;

  private final Provider productRepositoryProvider;

  private final Provider profilesRepositoryProvider;

  public DataSourceModule_ProvideShipmentRepositoryFactory(DataSourceModule module,
      Provider remoteDataSourceProvider,
      Provider warehouseRepositoryProvider,
      Provider productRepositoryProvider,
      Provider profilesRepositoryProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.warehouseRepositoryProvider = warehouseRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.profilesRepositoryProvider = profilesRepositoryProvider;
  }

  @Override
  public ShipmentRepository get() {
    // Providers are queried in argument order: remote source, warehouse, product, profiles. For
    // example, if the product provider throws, the profiles provider is not reached and no
    // repository is built. Each value is cast from the raw provider type, so a wrong binding fails
    // with ClassCastException.
    return provideShipmentRepository(module, (ShipmentRemoteDataSource) remoteDataSourceProvider.get(), (WarehouseRepository) warehouseRepositoryProvider.get(), (ProductRepository) productRepositoryProvider.get(), (ProfilesRepository) profilesRepositoryProvider.get());
  }

  public static DataSourceModule_ProvideShipmentRepositoryFactory create(DataSourceModule module,
      Provider remoteDataSourceProvider,
      Provider warehouseRepositoryProvider,
      Provider productRepositoryProvider,
      Provider profilesRepositoryProvider) {
    // Only wraps the constructor; the providers are stored as given and not queried yet.
    return new DataSourceModule_ProvideShipmentRepositoryFactory(module, remoteDataSourceProvider, warehouseRepositoryProvider, productRepositoryProvider, profilesRepositoryProvider);
  }

  public static ShipmentRepository provideShipmentRepository(DataSourceModule instance,
      ShipmentRemoteDataSource remoteDataSource, WarehouseRepository warehouseRepository,
      ProductRepository productRepository, ProfilesRepository profilesRepository) {
    // The module's result is checked, and a null ends in a NullPointerException with this message
    // rather than reaching consumers.
    return Preconditions.checkNotNull(instance.provideShipmentRepository(remoteDataSource, warehouseRepository, productRepository, profilesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
