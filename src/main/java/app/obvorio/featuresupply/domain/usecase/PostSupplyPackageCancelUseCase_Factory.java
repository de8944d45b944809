package app.obvorio.featuresupply.domain.usecase;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.featuresupply.data.SupplyDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stores the providers as given; nothing is resolved or null-checked until get() runs.
 */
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
    // A new use case per call; providers are queried in order, and an exception from one skips the
    // rest.
    return new PostSupplyPackageCancelUseCase(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  /**
   * Only wraps the constructor; two calls give two separate factories.
   */
  public static Factory<PostSupplyPackageCancelUseCase> create(
      Provider<SupplyDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostSupplyPackageCancelUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }
}
