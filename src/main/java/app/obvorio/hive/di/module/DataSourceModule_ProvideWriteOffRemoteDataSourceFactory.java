/*
 * Produces a WriteOffRemoteDataSource by passing a WriteOffApi and the Retrofit instance to
 * DataSourceModule.provideWriteOffRemoteDataSource, each obtained from its provider inside get().
 * The factory holds only references to the module and the two providers, so it can be built before
 * either dependency exists.
 */
package app.obvorio.hive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.featurewriteoff.data.WriteOffApi;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRemoteDataSource;

public final class DataSourceModule_ProvideWriteOffRemoteDataSourceFactory implements Factory<WriteOffRemoteDataSource> {
  private final DataSourceModule module;

  private final Provider<WriteOffApi> apiProvider;

  private final Provider<Retrofit> retrofitProvider;

  public DataSourceModule_ProvideWriteOffRemoteDataSourceFactory(DataSourceModule module,
      Provider<WriteOffApi> apiProvider, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WriteOffRemoteDataSource get() {
    // The api is fetched before Retrofit; a null data source from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideWriteOffRemoteDataSource(apiProvider.get(), retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WriteOffRemoteDataSource> create(DataSourceModule module,
      Provider<WriteOffApi> apiProvider, Provider<Retrofit> retrofitProvider) {
    return new DataSourceModule_ProvideWriteOffRemoteDataSourceFactory(module, apiProvider, retrofitProvider);
  }
}
