/*
 * Produces a ShiftDataSource by giving DataSourceModule.provideShiftSource both a ShiftApi and the
 * Retrofit instance, each fetched from its provider at the moment get() is called. Each call
 * repeats the lookups and the module call.
 */
package app.obvorio.hive.di.module;

import app.obvorio.feature_shift.data.ShiftApi;
import app.obvorio.feature_shift.data.source.ShiftDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataSourceModule_ProvideShiftSourceFactory implements Factory<ShiftDataSource> {
  private final DataSourceModule module;

  private final Provider<ShiftApi> apiProvider;

  private final Provider<Retrofit> retrofitProvider;

  public DataSourceModule_ProvideShiftSourceFactory(DataSourceModule module,
      Provider<ShiftApi> apiProvider, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShiftDataSource get() {
    // The ShiftApi is resolved before Retrofit because arguments are evaluated left to right; a
    // null result from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.provideShiftSource(apiProvider.get(), retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShiftDataSource> create(DataSourceModule module,
      Provider<ShiftApi> apiProvider, Provider<Retrofit> retrofitProvider) {
    return new DataSourceModule_ProvideShiftSourceFactory(module, apiProvider, retrofitProvider);
  }
}
