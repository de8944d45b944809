/*
 * Supplies PostSupplyProductDefectUseCase objects through Dagger's Factory contract, which extends
 * Provider. Each get() returns a use case built from the three stored providers.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSupplyProductDefectUseCase_Factory implements Factory<PostSupplyProductDefectUseCase> {
  private final Provider<SupplyDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Accepts any provider, including null, without checking, so problems surface only when get()
   * calls a provider.
   */
  public PostSupplyProductDefectUseCase_Factory(Provider<SupplyDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostSupplyProductDefectUseCase get() {
    // Resolution order is data source, then error interceptor, then analytics. An exception from
    // any of them aborts construction and propagates out of get(), leaving any later providers
    // uncalled.
    return new PostSupplyProductDefectUseCase(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static Factory<PostSupplyProductDefectUseCase> create(
      Provider<SupplyDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostSupplyProductDefectUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }
}
