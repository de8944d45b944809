/*
 * Supplies a WriteOffRepository by drawing a remote and a local write-off data source, a
 * ProductRepository and a ProfilesRepository from four providers and passing them to
 * DataSourceModule.provideWriteOffRepository. The constructor or create only stores the module and
 * the providers, and all resolution happens in get. get runs in full again on each call, so any
 * sharing of the repository or its inputs depends on how those providers behave. The static helper
 * turns a null result into a NullPointerException.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository;
import ru.calvotor.darkstore.featureprofiles.domain.interfaces.ProfilesRepository;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffLocalDataSource;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRemoteDataSource;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository;

import javax.inject.Provider;

public final class DataSourceModule_ProvideWriteOffRepositoryFactory implements Factory<WriteOffRepository> {
  private final DataSourceModule module;

  /**
   * All four providers are raw types. A wrongly typed binding surfaces at the casts in get as a
   * ClassCastException.
   */
  private final Provider writeOffRemoteDataSourceProvider;

  private final Provider writeOffLocalDataSourceProvider;

  private final Provider productRepositoryProvider;

  private final Provider profilesRepositoryProvider;

  public DataSourceModule_ProvideWriteOffRepositoryFactory(DataSourceModule module,
      Provider writeOffRemoteDataSourceProvider,
      Provider writeOffLocalDataSourceProvider,
      Provider productRepositoryProvider,
      Provider profilesRepositoryProvider) {
    this.module = module;
    this.writeOffRemoteDataSourceProvider = writeOffRemoteDataSourceProvider;
    this.writeOffLocalDataSourceProvider = writeOffLocalDataSourceProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.profilesRepositoryProvider = profilesRepositoryProvider;
  }

  @Override
  public WriteOffRepository get() {
    // Arguments are evaluated left to right, so the remote data source is resolved before the
    // local one, then the product repository, then the profiles repository. If an earlier provider
    // throws, the later ones are never asked.
    return provideWriteOffRepository(module, (WriteOffRemoteDataSource) writeOffRemoteDataSourceProvider.get(), (WriteOffLocalDataSource) writeOffLocalDataSourceProvider.get(), (ProductRepository) productRepositoryProvider.get(), (ProfilesRepository) profilesRepositoryProvider.get());
  }

  public static DataSourceModule_ProvideWriteOffRepositoryFactory create(DataSourceModule module,
      Provider writeOffRemoteDataSourceProvider,
      Provider writeOffLocalDataSourceProvider,
      Provider productRepositoryProvider,
      Provider profilesRepositoryProvider) {
    return new DataSourceModule_ProvideWriteOffRepositoryFactory(module, writeOffRemoteDataSourceProvider, writeOffLocalDataSourceProvider, productRepositoryProvider, profilesRepositoryProvider);
  }

  public static WriteOffRepository provideWriteOffRepository(DataSourceModule instance,
      WriteOffRemoteDataSource writeOffRemoteDataSource,
      WriteOffLocalDataSource writeOffLocalDataSource, ProductRepository productRepository,
      ProfilesRepository profilesRepository) {
    return Preconditions.checkNotNull(instance.provideWriteOffRepository(writeOffRemoteDataSource, writeOffLocalDataSource, productRepository, profilesRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
