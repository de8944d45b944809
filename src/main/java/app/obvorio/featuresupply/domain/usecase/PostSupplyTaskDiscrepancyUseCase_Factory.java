/*
 * Builds PostSupplyTaskDiscrepancyUseCase objects for Dagger. It holds three providers from
 * construction, and each get() asks every provider for its current value and passes the three
 * results, in order, into a fresh use case.
 */
package app.obvorio.featuresupply.domain.usecase;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.featuresupply.data.SupplyDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSupplyTaskDiscrepancyUseCase_Factory implements Factory<PostSupplyTaskDiscrepancyUseCase> {
  private final Provider<SupplyDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Stores the providers without null checks, so a null provider fails with a NullPointerException
   * only at the first get().
   */
  public PostSupplyTaskDiscrepancyUseCase_Factory(Provider<SupplyDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostSupplyTaskDiscrepancyUseCase get() {
    // No instance is cached, so two get() calls give two use cases. Whether those use cases share
    // a data source depends on how dataSourceProvider is scoped.
    return new PostSupplyTaskDiscrepancyUseCase(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static Factory<PostSupplyTaskDiscrepancyUseCase> create(
      Provider<SupplyDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostSupplyTaskDiscrepancyUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }
}
