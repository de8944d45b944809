/*
 * Assembles a SupplyDefectRepository from five inputs: remote and local defect data sources, a
 * defect dictionaries repository, a product repository and a profiles repository. All five come
 * from providers fixed at construction and are passed to
 * DataSourceModule.provideSupplyDefectRepository. The static create and
 * provideSupplyDefectRepository let callers build the factory or call the module directly. Nothing
 * is cached: every get() queries all five providers afresh and invokes the module method again.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository;
import ru.calvotor.darkstore.featureprofiles.domain.interfaces.ProfilesRepository;
import ru.calvotor.darkstore.featuresupplydefects.data.source.local.SupplyDefectLocalDataSource;
import ru.calvotor.darkstore.featuresupplydefects.data.source.remote.SupplyDefectRemoteDataSource;
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.DictionariesDefectRepository;
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.SupplyDefectRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_ProvideSupplyDefectRepositoryFactory implements Factory<SupplyDefectRepository> {
  // The module instance whose provideSupplyDefectRepository performs the construction; get() and
  // the static helper both use it.
  private final DataSourceModule module;

  private final Provider remoteDataSourceProvider;

  private final Provider localDataSourceProvider;

  private final Provider dictionariesRepositoryProvider;

  private final Provider productRepositoryProvider;

  private final Provider profilesRepositoryProvider;

  public DataSourceModule_ProvideSupplyDefectRepositoryFactory(DataSourceModule module,
      Provider remoteDataSourceProvider,
      Provider localDataSourceProvider,
      Provider dictionariesRepositoryProvider,
      Provider productRepositoryProvider,
      Provider profilesRepositoryProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.dictionariesRepositoryProvider = dictionariesRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.profilesRepositoryProvider = profilesRepositoryProvider;
  }

  @Override
  public SupplyDefectRepository get() {
    // Arguments are evaluated left to right, so the providers run in the order remote, local,
    // dictionaries, product, profiles. For example, a failure in the dictionaries provider leaves
    // product and profiles unqueried and builds nothing. Each raw value is cast to its declared
    // type, and a wrong binding throws ClassCastException at that point.
    return provideSupplyDefectRepository(module, (SupplyDefectRemoteDataSource) remoteDataSourceProvider.get(), (SupplyDefectLocalDataSource) localDataSourceProvider.get(), (DictionariesDefectRepository) dictionariesRepositoryProvider.get(), (ProductRepository) productRepositoryProvider.get(), (ProfilesRepository) profilesRepositoryProvider.get());
  }

  public static DataSourceModule_ProvideSupplyDefectRepositoryFactory create(
      DataSourceModule module, Provider remoteDataSourceProvider,
      Provider localDataSourceProvider,
      Provider dictionariesRepositoryProvider,
      Provider productRepositoryProvider,
      Provider profilesRepositoryProvider) {
    // Only stores the six arguments through the constructor; no provider is queried until get().
    return new DataSourceModule_ProvideSupplyDefectRepositoryFactory(module, remoteDataSourceProvider, localDataSourceProvider, dictionariesRepositoryProvider, productRepositoryProvider, profilesRepositoryProvider);
  }

  public static SupplyDefectRepository provideSupplyDefectRepository(DataSourceModule instance,
      SupplyDefectRemoteDataSource remoteDataSource,
      SupplyDefectLocalDataSource localDataSource,
      DictionariesDefectRepository dictionariesRepository, ProductRepository productRepository,
      ProfilesRepository profilesRepository) {
    // A null result from the module is rejected with a NullPointerException carrying this message,
    // so callers never receive a null repository.
    return Preconditions.checkNotNull(instance.provideSupplyDefectRepository(remoteDataSource, localDataSource, dictionariesRepository, productRepository, profilesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
