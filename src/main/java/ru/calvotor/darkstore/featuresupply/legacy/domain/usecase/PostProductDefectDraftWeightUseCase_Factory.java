/*
 * Builds PostProductDefectDraftWeightUseCase objects for Dagger. It holds three providers, for the
 * supply data source, error interceptor and analytics. get() resolves them one by one in that
 * order, casts each result, and delegates construction to newInstance().
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource;

import javax.inject.Provider;

public final class PostProductDefectDraftWeightUseCase_Factory implements Factory<PostProductDefectDraftWeightUseCase> {
  private final Provider dataSourceProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public PostProductDefectDraftWeightUseCase_Factory(Provider dataSourceProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Keeps the providers as passed in. Passing them in the wrong order compiles, because they are
   * raw, and then fails at the casts in get().
   */
  public static PostProductDefectDraftWeightUseCase_Factory create(
      Provider dataSourceProvider, Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    return new PostProductDefectDraftWeightUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Argument order must match the use case's constructor: data source, then error interceptor,
   * then analytics.
   */
  public static PostProductDefectDraftWeightUseCase newInstance(SupplyDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostProductDefectDraftWeightUseCase(dataSource, errorInterceptor, analytics);
  }

  @Override
  public PostProductDefectDraftWeightUseCase get() {
    // Every call resolves all providers afresh and returns a separate object.
    return newInstance((SupplyDataSource) dataSourceProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
