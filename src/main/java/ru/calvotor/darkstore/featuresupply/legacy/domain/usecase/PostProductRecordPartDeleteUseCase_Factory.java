/*
 * Supplies PostProductRecordPartDeleteUseCase instances to Dagger from three providers: data
 * source, error interceptor and analytics. create only stores the providers; get() resolves all
 * three on every call and passes them to newInstance, so every call returns a new use case.
 * newInstance can also be called directly with dependencies already in hand.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource;

import javax.inject.Provider;

public final class PostProductRecordPartDeleteUseCase_Factory implements Factory<PostProductRecordPartDeleteUseCase> {
  private final Provider dataSourceProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public PostProductRecordPartDeleteUseCase_Factory(Provider dataSourceProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static PostProductRecordPartDeleteUseCase_Factory create(Provider dataSourceProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new PostProductRecordPartDeleteUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Argument order is data source, error interceptor, analytics, matching the use case
   * constructor.
   */
  public static PostProductRecordPartDeleteUseCase newInstance(SupplyDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostProductRecordPartDeleteUseCase(dataSource, errorInterceptor, analytics);
  }

  @Override
  public PostProductRecordPartDeleteUseCase get() {
    // Providers are untyped, so each result is cast to the constructor's parameter type; a
    // provider yielding another type fails here with ClassCastException rather than when the graph
    // is wired.
    return newInstance((SupplyDataSource) dataSourceProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
