/*
 * Produces PostSupplyTaskCancelUseCase instances from providers of the legacy supply data source,
 * an error interceptor and analytics, resolving them only when a use case is requested.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSupplyTaskCancelUseCase_Factory implements Factory<PostSupplyTaskCancelUseCase> {
  private final Provider<SupplyDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Keeps the providers unchanged and unresolved, so building the factory triggers no work in its
   * dependencies.
   */
  public PostSupplyTaskCancelUseCase_Factory(Provider<SupplyDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostSupplyTaskCancelUseCase get() {
    // Creates a fresh use case per call. The data source provider is asked first, and a failure
    // there stops the interceptor and analytics providers from being called.
    return new PostSupplyTaskCancelUseCase(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static Factory<PostSupplyTaskCancelUseCase> create(
      Provider<SupplyDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostSupplyTaskCancelUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }
}
