/*
 * Produces PostOrderMarkedPickedUseCase objects for dependency injection. It holds one Provider
 * per constructor argument, and every get() call asks each provider for a value and hands the
 * three to newInstance, so no instance is cached here.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.picking;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

public final class PostOrderMarkedPickedUseCase_Factory implements Factory<PostOrderMarkedPickedUseCase> {
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Only stores the providers; none is invoked until get(), so the dependencies need not be ready
   * when this factory is built.
   */
  public PostOrderMarkedPickedUseCase_Factory(Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostOrderMarkedPickedUseCase get() {
    // Arguments are resolved in the order data source, error interceptor, analytics; whether
    // repeated calls share those objects depends on the providers, not on this method.
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static PostOrderMarkedPickedUseCase_Factory create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostOrderMarkedPickedUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Static entry point that needs no factory instance; its argument order matches the use case
   * constructor.
   */
  public static PostOrderMarkedPickedUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostOrderMarkedPickedUseCase(dataSource, errorInterceptor, analytics);
  }
}
