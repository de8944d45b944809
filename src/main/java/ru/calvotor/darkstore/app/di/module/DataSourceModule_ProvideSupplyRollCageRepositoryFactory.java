/*
 * Supplies the SupplyRollCageRepository by combining four inputs: a local and a remote roll-cage
 * data source, plus the profiles and product repositories, each drawn from its own Provider.
 * Construction only records the module and the providers; the work happens in get. get resolves
 * all four and passes them, in the module method's parameter order, to
 * provideSupplyRollCageRepository. That static method invokes the module and rejects a null
 * result, and callers can also use it without a factory instance.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository;
import ru.calvotor.darkstore.featureprofiles.domain.interfaces.ProfilesRepository;
import ru.calvotor.darkstore.featuresupplyrollcage.data.source.local.SupplyRollCageLocalDataSource;
import ru.calvotor.darkstore.featuresupplyrollcage.data.source.remote.SupplyRollCageRemoteDataSource;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository;

public final class DataSourceModule_ProvideSupplyRollCageRepositoryFactory implements Factory<SupplyRollCageRepository> {
  private final DataSourceModule module;

  private final Provider<SupplyRollCageLocalDataSource> localDataSourceProvider;

  private final Provider<SupplyRollCageRemoteDataSource> remoteDataSourceProvider;

  private final Provider<ProfilesRepository> profilesRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public DataSourceModule_ProvideSupplyRollCageRepositoryFactory(DataSourceModule module,
      Provider<SupplyRollCageLocalDataSource> localDataSourceProvider,
      Provider<SupplyRollCageRemoteDataSource> remoteDataSourceProvider,
      Provider<ProfilesRepository> profilesRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.module = module;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.profilesRepositoryProvider = profilesRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public SupplyRollCageRepository get() {
    // Providers are asked in argument order: local, remote, profiles, then product. An exception
    // from any of them stops the call before the later providers or the module run. This class
    // caches nothing, so every call repeats the whole chain.
    return provideSupplyRollCageRepository(module, localDataSourceProvider.get(), remoteDataSourceProvider.get(), profilesRepositoryProvider.get(), productRepositoryProvider.get());
  }

  public static DataSourceModule_ProvideSupplyRollCageRepositoryFactory create(
      DataSourceModule module,
      Provider<SupplyRollCageLocalDataSource> localDataSourceProvider,
      Provider<SupplyRollCageRemoteDataSource> remoteDataSourceProvider,
      Provider<ProfilesRepository> profilesRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    // Passes the providers through in the constructor's order; none is resolved at this point.
    return new DataSourceModule_ProvideSupplyRollCageRepositoryFactory(module, localDataSourceProvider, remoteDataSourceProvider, profilesRepositoryProvider, productRepositoryProvider);
  }

  public static SupplyRollCageRepository provideSupplyRollCageRepository(DataSourceModule instance,
      SupplyRollCageLocalDataSource localDataSource,
      SupplyRollCageRemoteDataSource remoteDataSource, ProfilesRepository profilesRepository,
      ProductRepository productRepository) {
    // Any null the module returns is replaced by a NullPointerException with this message, so get
    // either yields a repository or throws.
    return Preconditions.checkNotNull(instance.provideSupplyRollCageRepository(localDataSource, remoteDataSource, profilesRepository, productRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
