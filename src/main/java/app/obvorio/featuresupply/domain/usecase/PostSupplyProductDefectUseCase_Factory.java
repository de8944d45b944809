package app.obvorio.featuresupply.domain.usecase;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.featuresupply.data.SupplyDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stores providers without resolving them, so dependency lookup is deferred to each get() call.
 */
public final class PostSupplyProductDefectUseCase_Factory implements Factory<PostSupplyProductDefectUseCase> {
  private final Provider<SupplyDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostSupplyProductDefectUseCase_Factory(Provider<SupplyDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostSupplyProductDefectUseCase get() {
    // Every call creates a new instance and queries each provider once, data source first,
    // analytics last.
    return new PostSupplyProductDefectUseCase(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  /**
   * Same as the constructor; no shared instance is kept.
   */
  public static Factory<PostSupplyProductDefectUseCase> create(
      Provider<SupplyDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostSupplyProductDefectUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }
}
