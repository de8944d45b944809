/*
 * Builds GetPickingConsolidationUseCase objects from a picking consolidation local repository, an
 * error interceptor and analytics, each held as a provider. Each get() obtains one value from
 * every provider and constructs a new use case with them.
 */
package app.obvorio.featureorder.domain.usecase.hub_picking;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.featureorder.data.source.PickingConsolidationLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPickingConsolidationUseCase_Factory implements Factory<GetPickingConsolidationUseCase> {
  /**
   * Despite the name, this provider yields a PickingConsolidationLocalRepository rather than an
   * OrderDataSource, so this use case gets no OrderDataSource from the factory.
   */
  private final Provider<PickingConsolidationLocalRepository> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public GetPickingConsolidationUseCase_Factory(
      Provider<PickingConsolidationLocalRepository> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetPickingConsolidationUseCase get() {
    // The providers are asked on each call, not cached here, so the scope they apply decides
    // whether dependencies are shared between use cases.
    return new GetPickingConsolidationUseCase(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static Factory<GetPickingConsolidationUseCase> create(
      Provider<PickingConsolidationLocalRepository> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    return new GetPickingConsolidationUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }
}
