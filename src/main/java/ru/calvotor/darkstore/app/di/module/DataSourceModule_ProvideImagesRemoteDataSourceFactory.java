/*
 * Supplies an ImagesRemoteDataSource by taking an ImagesApi from its provider and passing it to
 * DataSourceModule.provideImagesRemoteDataSource. get() resolves the API and delegates to the
 * static method, which adds the null check.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featuresupply.data.source.remote.ImagesApi;
import ru.calvotor.darkstore.featuresupply.data.source.remote.ImagesRemoteDataSource;

import javax.inject.Provider;

public final class DataSourceModule_ProvideImagesRemoteDataSourceFactory implements Factory<ImagesRemoteDataSource> {
  private final DataSourceModule module;

  private final Provider apiProvider;

  public DataSourceModule_ProvideImagesRemoteDataSourceFactory(DataSourceModule module,
      Provider apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ImagesRemoteDataSource get() {
    // The API provider is queried on every call, and this factory keeps no instance of its own.
    return provideImagesRemoteDataSource(module, (ImagesApi) apiProvider.get());
  }

  public static DataSourceModule_ProvideImagesRemoteDataSourceFactory create(DataSourceModule module,
      Provider apiProvider) {
    return new DataSourceModule_ProvideImagesRemoteDataSourceFactory(module, apiProvider);
  }

  public static ImagesRemoteDataSource provideImagesRemoteDataSource(DataSourceModule instance,
      ImagesApi api) {
    // A null from the module becomes a NullPointerException with this message instead of a null
    // data source.
    return Preconditions.checkNotNull(instance.provideImagesRemoteDataSource(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
