/*
 * Makes FinishHubPickingTaskUseCase objects from four providers: an order data source, a picking
 * consolidation local repository, an error interceptor and analytics. Unlike the three-provider
 * factories beside it, this one wires a second data source, so get() resolves four values in the
 * order dataSource, localDataSource, errorInterceptor, analytics and passes them to a fresh use
 * case.
 */
package app.obvorio.featureorder.domain.usecase.hub_picking;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.featureorder.data.source.OrderDataSource;
import app.obvorio.featureorder.data.source.PickingConsolidationLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinishHubPickingTaskUseCase_Factory implements Factory<FinishHubPickingTaskUseCase> {
  private final Provider<OrderDataSource> dataSourceProvider;

  /**
   * Supplies the local repository that the use case takes as its second constructor argument,
   * right after the order data source.
   */
  private final Provider<PickingConsolidationLocalRepository> localDataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public FinishHubPickingTaskUseCase_Factory(Provider<OrderDataSource> dataSourceProvider,
      Provider<PickingConsolidationLocalRepository> localDataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FinishHubPickingTaskUseCase get() {
    return new FinishHubPickingTaskUseCase(dataSourceProvider.get(), localDataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  /**
   * Parameter order here matches the constructor's; each type is distinct, so a mismatched order
   * would not compile.
   */
  public static Factory<FinishHubPickingTaskUseCase> create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<PickingConsolidationLocalRepository> localDataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    return new FinishHubPickingTaskUseCase_Factory(dataSourceProvider, localDataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }
}
