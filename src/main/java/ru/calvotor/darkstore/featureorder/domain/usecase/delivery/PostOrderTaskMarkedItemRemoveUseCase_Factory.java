/*
 * Supplies PostOrderTaskMarkedItemRemoveUseCase instances built from an order data source, an
 * error interceptor and analytics. Each dependency sits behind a raw Provider fixed at
 * construction. get() pulls one value from each, casts them and constructs the use case through
 * newInstance(). No use case is kept between calls, so two get() calls give two distinct objects.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.delivery;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

public final class PostOrderTaskMarkedItemRemoveUseCase_Factory implements Factory<PostOrderTaskMarkedItemRemoveUseCase> {
  /**
   * Raw Provider, so the OrderDataSource type is enforced only by the cast in get().
   */
  private final Provider dataSourceProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  /**
   * Stores the providers untouched. Because none of them is called here, every failure is deferred
   * to get().
   */
  public PostOrderTaskMarkedItemRemoveUseCase_Factory(
      Provider dataSourceProvider,
      Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostOrderTaskMarkedItemRemoveUseCase get() {
    // If any Provider yields an object of another type, the cast throws ClassCastException on this
    // line.
    return newInstance((OrderDataSource) dataSourceProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static PostOrderTaskMarkedItemRemoveUseCase_Factory create(
      Provider dataSourceProvider,
      Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    // The argument order must match the fields and newInstance, since the shared Provider type lets a
    // swap compile.
    return new PostOrderTaskMarkedItemRemoveUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Forwards directly to the constructor and needs no provider.
   */
  public static PostOrderTaskMarkedItemRemoveUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostOrderTaskMarkedItemRemoveUseCase(dataSource, errorInterceptor, analytics);
  }
}
