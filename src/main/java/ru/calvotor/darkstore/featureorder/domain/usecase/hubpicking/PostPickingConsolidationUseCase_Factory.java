/*
 * Supplies PostPickingConsolidationUseCase instances through dependency injection. The factory
 * keeps providers for an OrderDataSource, an ErrorInterceptor and an Analytics. get() resolves
 * them and forwards the values to newInstance, which calls the use case constructor. create() is a
 * static shortcut that wraps the providers, and newInstance() builds directly from resolved
 * objects.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.hubpicking;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

public final class PostPickingConsolidationUseCase_Factory implements Factory {
  private final Provider dataSourceProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public PostPickingConsolidationUseCase_Factory(Provider dataSourceProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static PostPickingConsolidationUseCase_Factory create(
      Provider dataSourceProvider, Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    return new PostPickingConsolidationUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * This method takes an OrderDataSource as its first argument, unlike the sibling consolidation
   * factories here that take the local repository.
   */
  public static PostPickingConsolidationUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostPickingConsolidationUseCase(dataSource, errorInterceptor, analytics);
  }

  @Override
  public PostPickingConsolidationUseCase get() {
    // Every call re-reads the three providers and builds a new use case. A provider whose value is
    // not the cast type fails here with a ClassCastException.
    return newInstance((OrderDataSource) dataSourceProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
