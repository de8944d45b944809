/*
 * Supplies a SupplyPackageRepository to Dagger by passing four dependencies to
 * DataSourceModule.provideSupplyPackageRepository, each taken from its own Provider. The
 * constructor or create stores the module and the providers once. Every later get resolves all
 * four providers again and forwards the results, so any reuse of instances depends on those
 * providers and on the module method, not on this class. The static provideSupplyPackageRepository
 * is where the module is called and where a null result is rejected.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository;
import ru.calvotor.darkstore.featureprofiles.domain.interfaces.ProfilesRepository;
import ru.calvotor.darkstore.featuresupply.data.source.local.SupplyPackageLocalDataSource;
import ru.calvotor.darkstore.featuresupply.data.source.remote.SupplyPackageRemoteDataSource;
import ru.calvotor.darkstore.featuresupply.domain.SupplyPackageRepository;

public final class DataSourceModule_ProvideSupplyPackageRepositoryFactory implements Factory<SupplyPackageRepository> {
  /**
   * The module whose provide method builds the repository; it is set in the constructor and never
   * replaced.
   */
  private final DataSourceModule module;

  private final Provider<SupplyPackageRemoteDataSource> remoteDataSourceProvider;

  private final Provider<SupplyPackageLocalDataSource> localDataSourceProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ProfilesRepository> profilesRepositoryProvider;

  public DataSourceModule_ProvideSupplyPackageRepositoryFactory(DataSourceModule module,
      Provider<SupplyPackageRemoteDataSource> remoteDataSourceProvider,
      Provider<SupplyPackageLocalDataSource> localDataSourceProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProfilesRepository> profilesRepositoryProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.profilesRepositoryProvider = profilesRepositoryProvider;
  }

  @Override
  public SupplyPackageRepository get() {
    // Arguments are evaluated left to right, so the remote source is resolved first and the
    // profiles repository last. If one provider throws, the later ones are not asked. Nothing is
    // cached, so each call runs the module method again.
    return provideSupplyPackageRepository(module, remoteDataSourceProvider.get(), localDataSourceProvider.get(), productRepositoryProvider.get(), profilesRepositoryProvider.get());
  }

  public static DataSourceModule_ProvideSupplyPackageRepositoryFactory create(DataSourceModule module,
      Provider<SupplyPackageRemoteDataSource> remoteDataSourceProvider,
      Provider<SupplyPackageLocalDataSource> localDataSourceProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProfilesRepository> profilesRepositoryProvider) {
    // Gives the same result as calling the constructor, and resolves no provider yet.
    return new DataSourceModule_ProvideSupplyPackageRepositoryFactory(module, remoteDataSourceProvider, localDataSourceProvider, productRepositoryProvider, profilesRepositoryProvider);
  }

  public static SupplyPackageRepository provideSupplyPackageRepository(DataSourceModule instance,
      SupplyPackageRemoteDataSource remoteDataSource,
      SupplyPackageLocalDataSource localDataSource, ProductRepository productRepository,
      ProfilesRepository profilesRepository) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so callers of get never receive a null repository.
    return Preconditions.checkNotNull(instance.provideSupplyPackageRepository(remoteDataSource, localDataSource, productRepository, profilesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
