/*
 * Creates PostOrderPromoPickedUseCase objects on demand. Three providers held in final fields are
 * resolved on every get() call, and the results go to newInstance, the single place that calls the
 * use case constructor.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.picking;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

public final class PostOrderPromoPickedUseCase_Factory implements Factory<PostOrderPromoPickedUseCase> {
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Does the same job as create: it only captures the providers and resolves nothing yet.
   */
  public PostOrderPromoPickedUseCase_Factory(Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostOrderPromoPickedUseCase get() {
    // Each call resolves all three providers again, so a provider that yields fresh objects gives
    // each use case its own dependencies.
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static PostOrderPromoPickedUseCase_Factory create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostOrderPromoPickedUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Does no validation and passes null arguments through to the constructor unchanged.
   */
  public static PostOrderPromoPickedUseCase newInstance(OrderDataSource dataSource, ErrorInterceptor errorInterceptor,
      Analytics analytics) {
    return new PostOrderPromoPickedUseCase(dataSource, errorInterceptor, analytics);
  }
}
