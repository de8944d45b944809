/*
 * Yields PostSupplyPackageCancelUseCase instances by combining the legacy supply data source, an
 * error interceptor and analytics, each obtained from its provider at the moment get() runs.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSupplyPackageCancelUseCase_Factory implements Factory<PostSupplyPackageCancelUseCase> {
  private final Provider<SupplyDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostSupplyPackageCancelUseCase_Factory(Provider<SupplyDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostSupplyPackageCancelUseCase get() {
    // Providers are invoked on every call, so a use case built later may receive different
    // dependency objects than an earlier one, depending on provider scope.
    return new PostSupplyPackageCancelUseCase(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  /**
   * Gives the same result as the public constructor, offered as a static method so callers can
   * hold the result typed as a Factory.
   */
  public static Factory<PostSupplyPackageCancelUseCase> create(
      Provider<SupplyDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostSupplyPackageCancelUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }
}
