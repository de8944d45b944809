/*
 * Builds PostSupplyTaskAddProductUseCase objects. create() or the constructor stores three
 * providers, and every get() resolves them in order and passes the data source, error interceptor
 * and analytics to the use case constructor.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSupplyTaskAddProductUseCase_Factory implements Factory<PostSupplyTaskAddProductUseCase> {
  private final Provider<SupplyDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostSupplyTaskAddProductUseCase_Factory(Provider<SupplyDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostSupplyTaskAddProductUseCase get() {
    // Because no result is cached, repeated calls cost as much as the providers make them and
    // never return the same use case twice.
    return new PostSupplyTaskAddProductUseCase(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  /**
   * A static shortcut for the constructor that exposes only the Factory type to callers.
   */
  public static Factory<PostSupplyTaskAddProductUseCase> create(
      Provider<SupplyDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostSupplyTaskAddProductUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }
}
