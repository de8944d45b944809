/*
 * Sets up PostSupplyTaskReopenUseCase for dependency injection by turning three providers into one
 * use case on each get() call, with no caching between calls.
 */
package app.obvorio.featuresupply.domain.usecase;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.featuresupply.data.SupplyDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSupplyTaskReopenUseCase_Factory implements Factory<PostSupplyTaskReopenUseCase> {
  private final Provider<SupplyDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostSupplyTaskReopenUseCase_Factory(Provider<SupplyDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostSupplyTaskReopenUseCase get() {
    // Each provider's get() runs on every call here, so a provider that builds fresh objects
    // yields fresh dependencies per use case.
    return new PostSupplyTaskReopenUseCase(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static Factory<PostSupplyTaskReopenUseCase> create(
      Provider<SupplyDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    // Returns a separate factory per call. Two factories made from the same providers still
    // resolve through those same providers.
    return new PostSupplyTaskReopenUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }
}
