/*
 * Instantiates PostHubPickingBagsUseCase through the Factory interface, using providers of an
 * order data source, an error interceptor and analytics stored when the factory is created. get()
 * resolves the three providers left to right and returns a newly built use case each time.
 */
package app.obvorio.featureorder.domain.usecase.hub_picking;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.featureorder.data.source.OrderDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostHubPickingBagsUseCase_Factory implements Factory<PostHubPickingBagsUseCase> {
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Storing the providers rather than their values defers resolution until a use case is actually
   * requested.
   */
  public PostHubPickingBagsUseCase_Factory(Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostHubPickingBagsUseCase get() {
    return new PostHubPickingBagsUseCase(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  /**
   * Static shortcut that returns a new factory around the same providers.
   */
  public static Factory<PostHubPickingBagsUseCase> create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    return new PostHubPickingBagsUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }
}
