/*
 * Supplies PostPickingConsolidationUseCase instances built from an order data source, an error
 * interceptor and analytics. Each get() asks the three stored providers for a value and passes
 * them in that order to a new use case, so the factory itself carries no mutable state.
 */
package app.obvorio.featureorder.domain.usecase.hub_picking;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.featureorder.data.source.OrderDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostPickingConsolidationUseCase_Factory implements Factory<PostPickingConsolidationUseCase> {
  /**
   * This consolidation factory takes an OrderDataSource, whereas the Get and Put consolidation
   * factories take the local repository instead.
   */
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostPickingConsolidationUseCase_Factory(Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostPickingConsolidationUseCase get() {
    // A failure in any provider propagates to the caller of get().
    return new PostPickingConsolidationUseCase(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static Factory<PostPickingConsolidationUseCase> create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    return new PostPickingConsolidationUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }
}
