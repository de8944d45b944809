/*
 * Supplies a DictionariesDefectRepository built from a remote and a local dictionaries data
 * source. get() resolves the remote provider first and the local one second, then the static
 * helper passes both to the module's provide method and turns a null result into a
 * NullPointerException. No instance is kept, so each get() resolves both sources and calls the
 * module again.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featuresupplydefects.data.source.local.DictionariesLocalDataSource;
import ru.calvotor.darkstore.featuresupplydefects.data.source.remote.DictionariesRemoteDataSource;
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.DictionariesDefectRepository;

public final class DataSourceModule_ProvideDictionariesDefectReasonRepositoryFactory implements Factory<DictionariesDefectRepository> {
  private final DataSourceModule module;

  private final Provider<DictionariesRemoteDataSource> remoteDataSourceProvider;

  private final Provider<DictionariesLocalDataSource> localDataSourceProvider;

  public DataSourceModule_ProvideDictionariesDefectReasonRepositoryFactory(DataSourceModule module,
      Provider<DictionariesRemoteDataSource> remoteDataSourceProvider,
      Provider<DictionariesLocalDataSource> localDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public DictionariesDefectRepository get() {
    // If resolving the remote source throws, the local provider is never called.
    return provideDictionariesDefectReasonRepository(module, remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static DataSourceModule_ProvideDictionariesDefectReasonRepositoryFactory create(
      DataSourceModule module,
      Provider<DictionariesRemoteDataSource> remoteDataSourceProvider,
      Provider<DictionariesLocalDataSource> localDataSourceProvider) {
    return new DataSourceModule_ProvideDictionariesDefectReasonRepositoryFactory(module, remoteDataSourceProvider, localDataSourceProvider);
  }

  public static DictionariesDefectRepository provideDictionariesDefectReasonRepository(
      DataSourceModule instance, DictionariesRemoteDataSource remoteDataSource,
      DictionariesLocalDataSource localDataSource) {
    // The static form takes already resolved sources, so it can be called with values that did not
    // come from these providers.
    return Preconditions.checkNotNull(instance.provideDictionariesDefectReasonRepository(remoteDataSource, localDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
