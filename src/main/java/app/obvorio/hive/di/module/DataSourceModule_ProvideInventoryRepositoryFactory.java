/*
 * Supplies an InventoryRepository that DataSourceModule assembles from the inventory remote
 * source, the product repository and the profiles repository. The product repository arrives
 * through a provider, so anything that provider does to build it happens only when get is called
 * here. Construction only keeps references to the module and the providers.
 */
package app.obvorio.hive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.feature_profiles.domain.interfaces.ProfilesRepository;
import ru.calvotor.darkstore.featureinventory.data.source.InventoryRemoteDataSource;
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository;
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository;

public final class DataSourceModule_ProvideInventoryRepositoryFactory implements Factory<InventoryRepository> {
  private final DataSourceModule module;

  private final Provider<InventoryRemoteDataSource> remoteDataSourceProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ProfilesRepository> profilesRepositoryProvider;

  public DataSourceModule_ProvideInventoryRepositoryFactory(DataSourceModule module,
      Provider<InventoryRemoteDataSource> remoteDataSourceProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProfilesRepository> profilesRepositoryProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.profilesRepositoryProvider = profilesRepositoryProvider;
  }

  @Override
  public InventoryRepository get() {
    // Each call resolves all three providers left to right and asks the module for a repository. A
    // null result from the module becomes a NullPointerException with the fixed message.
    return Preconditions.checkNotNull(module.provideInventoryRepository(remoteDataSourceProvider.get(), productRepositoryProvider.get(), profilesRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor that returns the Factory interface type.
   */
  public static Factory<InventoryRepository> create(DataSourceModule module,
      Provider<InventoryRemoteDataSource> remoteDataSourceProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProfilesRepository> profilesRepositoryProvider) {
    return new DataSourceModule_ProvideInventoryRepositoryFactory(module, remoteDataSourceProvider, productRepositoryProvider, profilesRepositoryProvider);
  }
}
