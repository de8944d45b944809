/*
 * Produces a UserDataSource by passing a UserApi, a Retrofit instance and a DateUtils helper to
 * DataSourceModule.provideUserSource. The three providers are stored at construction and only
 * called inside get(), one after another, so a failure in any of them stops the module method from
 * running. Each call to get() repeats the whole sequence without caching.
 */
package app.obvorio.hive.di.module;

import app.obvorio.common.utils.DateUtils;
import app.obvorio.hive.data.UserApi;
import app.obvorio.hive.data.source.UserDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataSourceModule_ProvideUserSourceFactory implements Factory<UserDataSource> {
  private final DataSourceModule module;

  private final Provider<UserApi> apiProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  public DataSourceModule_ProvideUserSourceFactory(DataSourceModule module,
      Provider<UserApi> apiProvider, Provider<Retrofit> retrofitProvider,
      Provider<DateUtils> dateUtilsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.retrofitProvider = retrofitProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public UserDataSource get() {
    // A null from the module is rejected here with NullPointerException instead of being injected.
    return Preconditions.checkNotNull(module.provideUserSource(apiProvider.get(), retrofitProvider.get(), dateUtilsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserDataSource> create(DataSourceModule module,
      Provider<UserApi> apiProvider, Provider<Retrofit> retrofitProvider,
      Provider<DateUtils> dateUtilsProvider) {
    return new DataSourceModule_ProvideUserSourceFactory(module, apiProvider, retrofitProvider, dateUtilsProvider);
  }
}
