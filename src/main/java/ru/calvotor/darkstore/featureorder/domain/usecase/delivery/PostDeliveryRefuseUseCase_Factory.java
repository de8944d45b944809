/*
 * Creates PostDeliveryRefuseUseCase instances for injection from an order data source, an error
 * interceptor and analytics, each wrapped in a Provider. The constructor or create() fixes the
 * providers. get() resolves all three, casts them and calls newInstance(), which invokes the
 * use-case constructor. Whether use cases share dependencies depends only on what the providers
 * return.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.delivery;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

public final class PostDeliveryRefuseUseCase_Factory implements Factory<PostDeliveryRefuseUseCase> {
  private final Provider dataSourceProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  /**
   * Stores the providers without calling them, so wiring mistakes show up only on the first get().
   */
  public PostDeliveryRefuseUseCase_Factory(Provider dataSourceProvider,
      Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostDeliveryRefuseUseCase get() {
    // The providers are read left to right, and a mismatched Provider result throws ClassCastException.
    return newInstance((OrderDataSource) dataSourceProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same three providers in the same order.
   */
  public static PostDeliveryRefuseUseCase_Factory create(
      Provider dataSourceProvider,
      Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    return new PostDeliveryRefuseUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Bypasses the Provider values entirely. The arguments must follow constructor order.
   */
  public static PostDeliveryRefuseUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostDeliveryRefuseUseCase(dataSource, errorInterceptor, analytics);
  }
}
