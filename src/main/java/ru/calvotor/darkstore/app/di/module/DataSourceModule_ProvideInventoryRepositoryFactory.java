/*
 * Builds an InventoryRepository from an inventory remote data source, a product repository and a
 * profiles repository, each taken from its own provider and handed to
 * DataSourceModule.provideInventoryRepository. get() does the resolving and casting. The static
 * provideInventoryRepository does the module call and the null check, so code that already holds
 * the three objects can call it directly without providers. Nothing is cached: each get() queries
 * every provider and runs the module method again.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureinventory.data.source.InventoryRemoteDataSource;
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository;
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository;
import ru.calvotor.darkstore.featureprofiles.domain.interfaces.ProfilesRepository;

import javax.inject.Provider;

public final class DataSourceModule_ProvideInventoryRepositoryFactory implements Factory<InventoryRepository> {
  /**
   * Kept for the factory's lifetime and passed as the instance whose provideInventoryRepository is
   * invoked.
   */
  private final DataSourceModule module;

  private final Provider remoteDataSourceProvider;

  private final Provider productRepositoryProvider;

  private final Provider profilesRepositoryProvider;

  /**
   * The three providers are all Provider, so swapping two of them compiles. The error only appears as a
   * ClassCastException when get() runs.
   */
  public DataSourceModule_ProvideInventoryRepositoryFactory(DataSourceModule module,
      Provider remoteDataSourceProvider, Provider productRepositoryProvider,
      Provider profilesRepositoryProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.profilesRepositoryProvider = profilesRepositoryProvider;
  }

  @Override
  public InventoryRepository get() {
    // Providers are asked in argument order: the remote source first, the product repository
    // second, the profiles repository last.
    return provideInventoryRepository(module, (InventoryRemoteDataSource) remoteDataSourceProvider.get(), (ProductRepository) productRepositoryProvider.get(), (ProfilesRepository) profilesRepositoryProvider.get());
  }

  public static DataSourceModule_ProvideInventoryRepositoryFactory create(DataSourceModule module,
      Provider remoteDataSourceProvider, Provider productRepositoryProvider,
      Provider profilesRepositoryProvider) {
    return new DataSourceModule_ProvideInventoryRepositoryFactory(module, remoteDataSourceProvider, productRepositoryProvider, profilesRepositoryProvider);
  }

  public static InventoryRepository provideInventoryRepository(DataSourceModule instance,
      InventoryRemoteDataSource remoteDataSource, ProductRepository productRepository,
      ProfilesRepository profilesRepository) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so a
    // null repository never reaches the caller.
    return Preconditions.checkNotNull(instance.provideInventoryRepository(remoteDataSource, productRepository, profilesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
