/*
 * Builds GetWarehouseListUseCase for the Dagger graph from three providers: analytics, the
 * warehouse repository and an error interceptor. get() reads each provider once per call and
 * passes the values to newInstance, which calls the constructor directly. create() only wraps the
 * providers and resolves nothing.
 */
package ru.calvotor.darkstore.featurewarehouses.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featurewarehouses.data.source.WarehouseRepository;

public final class GetWarehouseListUseCase_Factory implements Factory<GetWarehouseListUseCase> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<WarehouseRepository> warehouseRepositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  public GetWarehouseListUseCase_Factory(Provider<Analytics> analyticsProvider,
      Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.warehouseRepositoryProvider = warehouseRepositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  @Override
  public GetWarehouseListUseCase get() {
    // Providers are read left to right in constructor argument order, and each call gives a new
    // use case object.
    return newInstance(analyticsProvider.get(), warehouseRepositoryProvider.get(), errorInterceptorProvider.get());
  }

  public static GetWarehouseListUseCase_Factory create(Provider<Analytics> analyticsProvider,
      Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    return new GetWarehouseListUseCase_Factory(analyticsProvider, warehouseRepositoryProvider, errorInterceptorProvider);
  }

  /**
   * There is no null check here, unlike the module factories: values go straight to the
   * constructor.
   */
  public static GetWarehouseListUseCase newInstance(Analytics analytics,
      WarehouseRepository warehouseRepository, ErrorInterceptor errorInterceptor) {
    return new GetWarehouseListUseCase(analytics, warehouseRepository, errorInterceptor);
  }
}
