/*
 * Creates PostSupplyTaskFindUseCase objects from three injected providers, deferring every lookup
 * until get() is called rather than at construction.
 */
package app.obvorio.featuresupply.domain.usecase;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.featuresupply.data.SupplyDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSupplyTaskFindUseCase_Factory implements Factory<PostSupplyTaskFindUseCase> {
  /**
   * This SupplyDataSource comes from the featuresupply data package, unlike the same-named type
   * from the legacy data package that the factories below use.
   */
  private final Provider<SupplyDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostSupplyTaskFindUseCase_Factory(Provider<SupplyDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostSupplyTaskFindUseCase get() {
    return new PostSupplyTaskFindUseCase(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  /**
   * Works the same as calling the constructor. It returns the factory as
   * Factory<PostSupplyTaskFindUseCase>, and because Dagger's Factory extends Provider, the result
   * can be used wherever a Provider of that use case is expected.
   */
  public static Factory<PostSupplyTaskFindUseCase> create(Provider<SupplyDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostSupplyTaskFindUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }
}
