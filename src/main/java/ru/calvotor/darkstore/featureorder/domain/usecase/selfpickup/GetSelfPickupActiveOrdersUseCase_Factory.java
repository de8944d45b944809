/*
 * Creates GetSelfPickupActiveOrdersUseCase objects with the same three dependencies as the picking
 * factories: an OrderDataSource, an ErrorInterceptor and an Analytics. Each is held as a Provider
 * and resolved on every get() call before newInstance calls the constructor.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.selfpickup;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

public final class GetSelfPickupActiveOrdersUseCase_Factory implements Factory<GetSelfPickupActiveOrdersUseCase> {
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * No provider is touched here, so building the factory has no side effects on the dependencies.
   */
  public GetSelfPickupActiveOrdersUseCase_Factory(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetSelfPickupActiveOrdersUseCase get() {
    // Produces a fresh use case on each call; any sharing of dependencies happens only inside the
    // providers.
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static GetSelfPickupActiveOrdersUseCase_Factory create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    // Static shortcut that returns a new factory every time, so callers that want a single factory
    // should keep the result.
    return new GetSelfPickupActiveOrdersUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static GetSelfPickupActiveOrdersUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetSelfPickupActiveOrdersUseCase(dataSource, errorInterceptor, analytics);
  }
}
