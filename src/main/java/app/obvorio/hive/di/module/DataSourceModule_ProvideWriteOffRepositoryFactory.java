/*
 * Builds the WriteOffRepository, the widest node in this group, from four inputs: the remote and
 * local write-off data sources plus the product and profiles repositories. All four are passed to
 * DataSourceModule.provideWriteOffRepository. Resolving it calls every provider it holds, so one
 * get() sets off whatever each of those providers needs to build its value. The providers stay
 * unresolved until get() runs, which lets the factory exist before any of them can produce a
 * value, and nothing is kept after the call.
 */
package app.obvorio.hive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.feature_profiles.domain.interfaces.ProfilesRepository;
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffLocalDataSource;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRemoteDataSource;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository;

public final class DataSourceModule_ProvideWriteOffRepositoryFactory implements Factory<WriteOffRepository> {
  private final DataSourceModule module;

  private final Provider<WriteOffRemoteDataSource> writeOffRemoteDataSourceProvider;

  private final Provider<WriteOffLocalDataSource> writeOffLocalDataSourceProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ProfilesRepository> profilesRepositoryProvider;

  public DataSourceModule_ProvideWriteOffRepositoryFactory(DataSourceModule module,
      Provider<WriteOffRemoteDataSource> writeOffRemoteDataSourceProvider,
      Provider<WriteOffLocalDataSource> writeOffLocalDataSourceProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProfilesRepository> profilesRepositoryProvider) {
    this.module = module;
    this.writeOffRemoteDataSourceProvider = writeOffRemoteDataSourceProvider;
    this.writeOffLocalDataSourceProvider = writeOffLocalDataSourceProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.profilesRepositoryProvider = profilesRepositoryProvider;
  }

  @Override
  public WriteOffRepository get() {
    // Providers are called in declaration order (remote, local, product, profiles) because Java
    // evaluates arguments left to right. An exception from any of them skips the module call, and
    // a null repository from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.provideWriteOffRepository(writeOffRemoteDataSourceProvider.get(), writeOffLocalDataSourceProvider.get(), productRepositoryProvider.get(), profilesRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WriteOffRepository> create(DataSourceModule module,
      Provider<WriteOffRemoteDataSource> writeOffRemoteDataSourceProvider,
      Provider<WriteOffLocalDataSource> writeOffLocalDataSourceProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProfilesRepository> profilesRepositoryProvider) {
    return new DataSourceModule_ProvideWriteOffRepositoryFactory(module, writeOffRemoteDataSourceProvider, writeOffLocalDataSourceProvider, productRepositoryProvider, profilesRepositoryProvider);
  }
}
