/*
 * Builds the admin order-cancel use case for Dagger from three providers: data source, error
 * interceptor and analytics. The factory holds the providers rather than their values, so any
 * scoping or reuse of those dependencies is decided by the providers. newInstance lets code that
 * already has the three values skip the providers.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.admin;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

/**
 * Creates a new CancelOrderAdminUseCase on each get() from the values its providers return.
 */
public final class CancelOrderAdminUseCase_Factory implements Factory<CancelOrderAdminUseCase> {
  /**
   * The provider is kept rather than its value, so each get() can receive a different data source
   * if the provider builds new ones.
   */
  private final Provider<OrderDataSource> dataSourceProvider;

  /**
   * Queried on every get(), like the other two providers.
   */
  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Only stores the providers; no provider is called until get().
   */
  public CancelOrderAdminUseCase_Factory(Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CancelOrderAdminUseCase get() {
    // Calls the providers in the order data source, error interceptor, analytics, matching the
    // constructor's parameters.
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static CancelOrderAdminUseCase_Factory create(Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    // Each call builds a separate factory around the given providers.
    return new CancelOrderAdminUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Builds the use case directly from ready values, with no provider lookups.
   */
  public static CancelOrderAdminUseCase newInstance(OrderDataSource dataSource, ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new CancelOrderAdminUseCase(dataSource, errorInterceptor, analytics);
  }
}
