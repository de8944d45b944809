/*
 * Creates PostProductRecordPartUpdateDatesUseCase objects for Dagger from a data source, error
 * interceptor and analytics provider. create keeps the three providers without resolving them.
 * Each get() resolves all three afresh and builds a separate use case through newInstance, which
 * callers holding the dependencies can use directly.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource;

import javax.inject.Provider;

public final class PostProductRecordPartUpdateDatesUseCase_Factory implements Factory<PostProductRecordPartUpdateDatesUseCase> {
  private final Provider dataSourceProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public PostProductRecordPartUpdateDatesUseCase_Factory(Provider dataSourceProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static PostProductRecordPartUpdateDatesUseCase_Factory create(Provider dataSourceProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new PostProductRecordPartUpdateDatesUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Parameters are passed to the constructor unchanged in the order data source, error
   * interceptor, analytics.
   */
  public static PostProductRecordPartUpdateDatesUseCase newInstance(SupplyDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostProductRecordPartUpdateDatesUseCase(dataSource, errorInterceptor, analytics);
  }

  @Override
  public PostProductRecordPartUpdateDatesUseCase get() {
    // Each untyped provider result is cast to its parameter type before construction; a wrongly
    // bound provider surfaces as a ClassCastException at this call.
    return newInstance((SupplyDataSource) dataSourceProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
