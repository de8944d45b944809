/*
 * Builds PostProductRecordPartAddUseCase objects for Dagger from three providers: the supply data
 * source, error interceptor and analytics. The constructor and create() just keep the providers.
 * Each get() resolves all three, casts them and hands them to newInstance(), so every call yields
 * a separate use case.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource;

import javax.inject.Provider;

public final class PostProductRecordPartAddUseCase_Factory implements Factory<PostProductRecordPartAddUseCase> {
  private final Provider dataSourceProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public PostProductRecordPartAddUseCase_Factory(Provider dataSourceProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static creator that wraps the providers in a new factory without calling them.
   */
  public static PostProductRecordPartAddUseCase_Factory create(
      Provider dataSourceProvider, Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    return new PostProductRecordPartAddUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Parameter order follows the use case's constructor: data source, error interceptor, analytics.
   */
  public static PostProductRecordPartAddUseCase newInstance(SupplyDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostProductRecordPartAddUseCase(dataSource, errorInterceptor, analytics);
  }

  @Override
  public PostProductRecordPartAddUseCase get() {
    // Whether dependencies are shared across use cases depends only on the providers given, since
    // this factory caches nothing.
    return newInstance((SupplyDataSource) dataSourceProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
