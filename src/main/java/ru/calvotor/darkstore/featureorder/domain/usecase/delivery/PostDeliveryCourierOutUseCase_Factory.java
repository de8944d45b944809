/*
 * Builds PostDeliveryCourierOutUseCase from two Provider values, an order data source and
 * analytics, with no error interceptor. get() resolves both, casts them and passes them to
 * newInstance(), which calls the constructor. Each call gives a new use case.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.delivery;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

public final class PostDeliveryCourierOutUseCase_Factory implements Factory<PostDeliveryCourierOutUseCase> {
  private final Provider dataSourceProvider;

  private final Provider analyticsProvider;

  public PostDeliveryCourierOutUseCase_Factory(Provider dataSourceProvider,
      Provider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostDeliveryCourierOutUseCase get() {
    // A wrong type from either Provider throws ClassCastException, and a null field throws
    // NullPointerException.
    return newInstance((OrderDataSource) dataSourceProvider.get(),
        (Analytics) analyticsProvider.get());
  }

  /**
   * Both parameters are raw Provider, so swapping them compiles and fails only when get() casts
   * the results.
   */
  public static PostDeliveryCourierOutUseCase_Factory create(
      Provider dataSourceProvider, Provider analyticsProvider) {
    return new PostDeliveryCourierOutUseCase_Factory(dataSourceProvider, analyticsProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static PostDeliveryCourierOutUseCase newInstance(OrderDataSource dataSource,
      Analytics analytics) {
    return new PostDeliveryCourierOutUseCase(dataSource, analytics);
  }
}
