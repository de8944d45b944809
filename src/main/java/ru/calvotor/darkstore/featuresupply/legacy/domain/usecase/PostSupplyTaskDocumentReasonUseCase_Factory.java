/*
 * Supplies PostSupplyTaskDocumentReasonUseCase objects. Three providers are stored at
 * construction, and get() resolves them in the order data source, error interceptor, analytics,
 * casts each, and forwards them to newInstance. A new use case is built on every get() call, with
 * fresh calls to all three providers.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource;

import javax.inject.Provider;

public final class PostSupplyTaskDocumentReasonUseCase_Factory implements Factory {
  private final Provider dataSourceProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public PostSupplyTaskDocumentReasonUseCase_Factory(Provider dataSourceProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostSupplyTaskDocumentReasonUseCase get() {
    // If a provider throws, the call stops here before newInstance runs, so no use case is
    // created.
    return newInstance((SupplyDataSource) dataSourceProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static PostSupplyTaskDocumentReasonUseCase_Factory create(
      Provider dataSourceProvider, Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    return new PostSupplyTaskDocumentReasonUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * This static entry point uses no providers, and its argument order matches the use-case
   * constructor.
   */
  public static PostSupplyTaskDocumentReasonUseCase newInstance(SupplyDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostSupplyTaskDocumentReasonUseCase(dataSource, errorInterceptor, analytics);
  }
}
