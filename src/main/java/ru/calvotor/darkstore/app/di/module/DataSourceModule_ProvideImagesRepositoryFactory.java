/*
 * Supplies an ImagesRepository by resolving an ImagesRemoteDataSource from its provider and
 * handing it to DataSourceModule.provideImagesRepository. That data source type is what
 * DataSourceModule_ProvideImagesRemoteDataSourceFactory returns, so that factory can serve as the
 * provider here.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featuresupply.data.source.remote.ImagesRemoteDataSource;
import ru.calvotor.darkstore.featuresupply.domain.ImagesRepository;

import javax.inject.Provider;

public final class DataSourceModule_ProvideImagesRepositoryFactory implements Factory<ImagesRepository> {
  private final DataSourceModule module;

  private final Provider remoteDataSourceProvider;

  public DataSourceModule_ProvideImagesRepositoryFactory(DataSourceModule module,
      Provider remoteDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public ImagesRepository get() {
    // Each call asks the provider again, so whether the data source is shared or fresh depends on
    // that provider, not on this class.
    return provideImagesRepository(module, (ImagesRemoteDataSource) remoteDataSourceProvider.get());
  }

  public static DataSourceModule_ProvideImagesRepositoryFactory create(DataSourceModule module,
      Provider remoteDataSourceProvider) {
    return new DataSourceModule_ProvideImagesRepositoryFactory(module, remoteDataSourceProvider);
  }

  public static ImagesRepository provideImagesRepository(DataSourceModule instance,
      ImagesRemoteDataSource remoteDataSource) {
    // A null from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideImagesRepository(remoteDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
