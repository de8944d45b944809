package app.obvorio.featuresupply.domain.usecase;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.featuresupply.data.SupplyDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds the three providers, not their values, so no dependency is fetched until get() runs.
 */
public final class PostProductsByFilterUseCase_Factory implements Factory<PostProductsByFilterUseCase> {
  private final Provider<SupplyDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostProductsByFilterUseCase_Factory(Provider<SupplyDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostProductsByFilterUseCase get() {
    // Each call builds a new instance, asking the providers in argument order; a throwing provider
    // stops the later ones.
    return new PostProductsByFilterUseCase(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  /**
   * Same as calling the constructor; adds no caching.
   */
  public static Factory<PostProductsByFilterUseCase> create(Provider<SupplyDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostProductsByFilterUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }
}
