/*
 * Supplies a DictionariesRemoteDataSource by resolving a DictionariesApi and passing it to the
 * module's provide method on each get(). A null data source is rejected with a
 * NullPointerException, and no instance is cached here.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featuresupplydefects.data.source.remote.DictionariesApi;
import ru.calvotor.darkstore.featuresupplydefects.data.source.remote.DictionariesRemoteDataSource;

public final class DataSourceModule_ProvideDictionaryDefectReasonRemoteDataSourceFactory implements Factory<DictionariesRemoteDataSource> {
  private final DataSourceModule module;

  private final Provider<DictionariesApi> apiProvider;

  public DataSourceModule_ProvideDictionaryDefectReasonRemoteDataSourceFactory(
      DataSourceModule module, Provider<DictionariesApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public DictionariesRemoteDataSource get() {
    // The API is resolved first, so if obtaining it fails, no data source is requested from the
    // module.
    return provideDictionaryDefectReasonRemoteDataSource(module, apiProvider.get());
  }

  public static DataSourceModule_ProvideDictionaryDefectReasonRemoteDataSourceFactory create(
      DataSourceModule module, Provider<DictionariesApi> apiProvider) {
    return new DataSourceModule_ProvideDictionaryDefectReasonRemoteDataSourceFactory(module, apiProvider);
  }

  public static DictionariesRemoteDataSource provideDictionaryDefectReasonRemoteDataSource(
      DataSourceModule instance, DictionariesApi dictionaryDefectReasonApi) {
    // The same null check runs whether this helper is reached through get() or called directly.
    return Preconditions.checkNotNull(instance.provideDictionaryDefectReasonRemoteDataSource(dictionaryDefectReasonApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
