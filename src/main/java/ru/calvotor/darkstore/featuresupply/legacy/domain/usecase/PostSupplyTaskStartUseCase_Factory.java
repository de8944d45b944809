/*
 * Supplies PostSupplyTaskStartUseCase objects through the same three-provider pattern. Providers
 * are kept from construction, get() resolves and casts a SupplyDataSource, an ErrorInterceptor and
 * an Analytics, and newInstance turns them into a new use case each time.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource;

import javax.inject.Provider;

public final class PostSupplyTaskStartUseCase_Factory implements Factory {
  private final Provider dataSourceProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  /**
   * Provider order is data source, error interceptor, analytics. get() casts them in that order,
   * so a swapped pair shows up only as a cast failure.
   */
  public PostSupplyTaskStartUseCase_Factory(Provider dataSourceProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostSupplyTaskStartUseCase get() {
    return newInstance((SupplyDataSource) dataSourceProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static PostSupplyTaskStartUseCase_Factory create(Provider dataSourceProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new PostSupplyTaskStartUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Can be called directly with real objects, which skips the providers and casts; the get() path
   * ends here too.
   */
  public static PostSupplyTaskStartUseCase newInstance(SupplyDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostSupplyTaskStartUseCase(dataSource, errorInterceptor, analytics);
  }
}
