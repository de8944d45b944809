/*
 * Supplies an OrderDataSource by handing DataSourceModule a ConsolidationApi, an
 * OrderLocalRepository used as the cache, a Retrofit instance and an AssignmentRepository. The
 * constructor stores the providers without resolving them. Each get fetches all four and delegates
 * construction to provideOrderDataSource.
 */
package app.obvorio.hive.di.module;

import app.obvorio.featureorder.data.ConsolidationApi;
import app.obvorio.featureorder.data.source.OrderDataSource;
import app.obvorio.featureorder.data.source.OrderLocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.feature_assignment.domain.interfaces.AssignmentRepository;

public final class DataSourceModule_ProvideOrderDataSourceFactory implements Factory<OrderDataSource> {
  private final DataSourceModule module;

  private final Provider<ConsolidationApi> apiProvider;

  /**
   * Although the field is named cache, it yields the OrderLocalRepository that the module receives
   * as its second argument.
   */
  private final Provider<OrderLocalRepository> cacheProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<AssignmentRepository> assignmentsRepoProvider;

  public DataSourceModule_ProvideOrderDataSourceFactory(DataSourceModule module,
      Provider<ConsolidationApi> apiProvider, Provider<OrderLocalRepository> cacheProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<AssignmentRepository> assignmentsRepoProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.retrofitProvider = retrofitProvider;
    this.assignmentsRepoProvider = assignmentsRepoProvider;
  }

  @Override
  public OrderDataSource get() {
    // The argument order must match provideOrderDataSource's parameters: api, cache, Retrofit,
    // then assignments. A null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideOrderDataSource(apiProvider.get(), cacheProvider.get(), retrofitProvider.get(), assignmentsRepoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that mirrors the constructor.
   */
  public static Factory<OrderDataSource> create(DataSourceModule module,
      Provider<ConsolidationApi> apiProvider, Provider<OrderLocalRepository> cacheProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<AssignmentRepository> assignmentsRepoProvider) {
    return new DataSourceModule_ProvideOrderDataSourceFactory(module, apiProvider, cacheProvider, retrofitProvider, assignmentsRepoProvider);
  }
}
