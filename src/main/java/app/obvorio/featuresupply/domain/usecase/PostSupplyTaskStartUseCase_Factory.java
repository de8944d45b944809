/*
 * Makes PostSupplyTaskStartUseCase objects. It holds providers for the supply data source, the
 * error interceptor and analytics, and resolves all three only when get() is invoked.
 */
package app.obvorio.featuresupply.domain.usecase;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.featuresupply.data.SupplyDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSupplyTaskStartUseCase_Factory implements Factory<PostSupplyTaskStartUseCase> {
  private final Provider<SupplyDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Does no validation, so a null argument goes unnoticed until get() dereferences it and throws a
   * NullPointerException.
   */
  public PostSupplyTaskStartUseCase_Factory(Provider<SupplyDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostSupplyTaskStartUseCase get() {
    // Nothing is memoized. Calling get() three times calls each provider three times and returns
    // three distinct use cases.
    return new PostSupplyTaskStartUseCase(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static Factory<PostSupplyTaskStartUseCase> create(
      Provider<SupplyDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostSupplyTaskStartUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }
}
