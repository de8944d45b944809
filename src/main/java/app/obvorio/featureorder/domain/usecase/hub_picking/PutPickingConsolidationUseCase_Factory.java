/*
 * Creates PutPickingConsolidationUseCase objects from providers of a picking consolidation local
 * repository, an error interceptor and analytics. Providers are kept as given and resolved afresh
 * on every get() call, which constructs a new use case from the three values in argument order.
 */
package app.obvorio.featureorder.domain.usecase.hub_picking;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.featureorder.data.source.PickingConsolidationLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PutPickingConsolidationUseCase_Factory implements Factory<PutPickingConsolidationUseCase> {
  /**
   * As in GetPickingConsolidationUseCase_Factory, the provider named dataSourceProvider yields the
   * local repository, not an OrderDataSource.
   */
  private final Provider<PickingConsolidationLocalRepository> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Performs no validation; null providers are accepted here and fail only when get() dereferences
   * them.
   */
  public PutPickingConsolidationUseCase_Factory(
      Provider<PickingConsolidationLocalRepository> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PutPickingConsolidationUseCase get() {
    return new PutPickingConsolidationUseCase(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static Factory<PutPickingConsolidationUseCase> create(
      Provider<PickingConsolidationLocalRepository> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    return new PutPickingConsolidationUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }
}
