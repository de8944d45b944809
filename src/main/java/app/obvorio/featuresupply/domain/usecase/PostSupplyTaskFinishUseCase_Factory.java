/*
 * Produces PostSupplyTaskFinishUseCase instances. The constructor or create() captures three
 * providers once, and each later get() resolves them and constructs a new use case from the
 * resolved data source, error interceptor and analytics.
 */
package app.obvorio.featuresupply.domain.usecase;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.featuresupply.data.SupplyDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSupplyTaskFinishUseCase_Factory implements Factory<PostSupplyTaskFinishUseCase> {
  private final Provider<SupplyDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Keeps the providers as given and does not resolve them here, so construction succeeds even
   * before their values can be built.
   */
  public PostSupplyTaskFinishUseCase_Factory(Provider<SupplyDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostSupplyTaskFinishUseCase get() {
    // A new object per call means no state carries over between use cases made here; any sharing
    // comes only from what the providers return.
    return new PostSupplyTaskFinishUseCase(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static Factory<PostSupplyTaskFinishUseCase> create(
      Provider<SupplyDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostSupplyTaskFinishUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }
}
