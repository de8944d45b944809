/*
 * Builds PostBoxInfoAcceptedUseCase objects for Dagger. The factory is created with three
 * providers (supply data source, error interceptor, analytics), and get() resolves each one per
 * call. The casts turn the raw provider values into the parameter types that newInstance()
 * forwards to the constructor.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource;

import javax.inject.Provider;

public final class PostBoxInfoAcceptedUseCase_Factory implements Factory<PostBoxInfoAcceptedUseCase> {
  private final Provider dataSourceProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public PostBoxInfoAcceptedUseCase_Factory(Provider dataSourceProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Stores the providers without resolving them, so building the factory has no side effects on
   * the dependencies.
   */
  public static PostBoxInfoAcceptedUseCase_Factory create(
      Provider dataSourceProvider, Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    return new PostBoxInfoAcceptedUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static PostBoxInfoAcceptedUseCase newInstance(SupplyDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostBoxInfoAcceptedUseCase(dataSource, errorInterceptor, analytics);
  }

  @Override
  public PostBoxInfoAcceptedUseCase get() {
    // Each call queries all three providers again and returns a new use case object. A mismatched
    // provider type fails here with ClassCastException.
    return newInstance((SupplyDataSource) dataSourceProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
