/*
 * Produces PostProductRecordPartUpdateQuantityUseCase instances for Dagger from three providers
 * held in final fields. Construction through create resolves nothing. Every get() call resolves
 * the data source, error interceptor and analytics providers again and hands the results to
 * newInstance, so no use case is shared between calls.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource;

import javax.inject.Provider;

public final class PostProductRecordPartUpdateQuantityUseCase_Factory implements Factory<PostProductRecordPartUpdateQuantityUseCase> {
  private final Provider dataSourceProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public PostProductRecordPartUpdateQuantityUseCase_Factory(Provider dataSourceProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static PostProductRecordPartUpdateQuantityUseCase_Factory create(Provider dataSourceProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new PostProductRecordPartUpdateQuantityUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Plain constructor call with the three dependencies in data source, error interceptor,
   * analytics order; usable without any provider.
   */
  public static PostProductRecordPartUpdateQuantityUseCase newInstance(SupplyDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostProductRecordPartUpdateQuantityUseCase(dataSource, errorInterceptor, analytics);
  }

  @Override
  public PostProductRecordPartUpdateQuantityUseCase get() {
    // The providers carry no type argument, so their results are cast here; a provider bound to an
    // unexpected type throws ClassCastException during get().
    return newInstance((SupplyDataSource) dataSourceProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
