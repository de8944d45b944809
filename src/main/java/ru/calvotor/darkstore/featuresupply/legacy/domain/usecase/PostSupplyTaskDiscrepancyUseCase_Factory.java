/*
 * Builds PostSupplyTaskDiscrepancyUseCase instances for dependency injection. The constructor, or
 * the static create() that wraps it, keeps three providers. Each get() call asks every provider
 * for an object, casts the results to SupplyDataSource, ErrorInterceptor and Analytics, and passes
 * them to newInstance, which runs the use-case constructor. Nothing is cached here, so every get()
 * returns a new use case.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource;

import javax.inject.Provider;

public final class PostSupplyTaskDiscrepancyUseCase_Factory implements Factory {
  private final Provider dataSourceProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  /**
   * All three parameters share the type Provider, so swapping two still compiles. The
   * mistake only shows up later, as a ClassCastException inside get().
   */
  public PostSupplyTaskDiscrepancyUseCase_Factory(Provider dataSourceProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostSupplyTaskDiscrepancyUseCase get() {
    return newInstance((SupplyDataSource) dataSourceProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static PostSupplyTaskDiscrepancyUseCase_Factory create(
      Provider dataSourceProvider, Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    return new PostSupplyTaskDiscrepancyUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Takes already resolved dependencies in the same order get() uses, so a caller that holds the
   * three objects can build the use case without any providers.
   */
  public static PostSupplyTaskDiscrepancyUseCase newInstance(SupplyDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostSupplyTaskDiscrepancyUseCase(dataSource, errorInterceptor, analytics);
  }
}
