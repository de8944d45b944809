/*
 * Builds GetSupplyBarcodeUseCase objects for Dagger from providers of the supply data source,
 * error interceptor and analytics. The providers are held in final fields set once by the
 * constructor. Each get() asks all three for a value and builds a new use case through
 * newInstance().
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource;

import javax.inject.Provider;

public final class GetSupplyBarcodeUseCase_Factory implements Factory<GetSupplyBarcodeUseCase> {
  private final Provider dataSourceProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public GetSupplyBarcodeUseCase_Factory(Provider dataSourceProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Returns a new factory on each call, unlike a factory with no dependencies that can share one
   * instance.
   */
  public static GetSupplyBarcodeUseCase_Factory create(
      Provider dataSourceProvider, Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    return new GetSupplyBarcodeUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static GetSupplyBarcodeUseCase newInstance(SupplyDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetSupplyBarcodeUseCase(dataSource, errorInterceptor, analytics);
  }

  @Override
  public GetSupplyBarcodeUseCase get() {
    // No result is cached. Whether the three dependencies are shared between use cases depends
    // only on the providers passed in.
    return newInstance((SupplyDataSource) dataSourceProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
