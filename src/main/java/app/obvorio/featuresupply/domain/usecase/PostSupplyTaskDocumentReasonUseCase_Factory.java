/*
 * Supplies PostSupplyTaskDocumentReasonUseCase instances by pulling a SupplyDataSource, an
 * ErrorInterceptor and Analytics from the providers kept in its final fields. It hands them to the
 * use case constructor on each get().
 */
package app.obvorio.featuresupply.domain.usecase;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.featuresupply.data.SupplyDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSupplyTaskDocumentReasonUseCase_Factory implements Factory<PostSupplyTaskDocumentReasonUseCase> {
  private final Provider<SupplyDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostSupplyTaskDocumentReasonUseCase_Factory(Provider<SupplyDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostSupplyTaskDocumentReasonUseCase get() {
    // Arguments are evaluated left to right, so the data source is requested before the
    // interceptor and analytics. If any provider throws, the use case is not built and the
    // exception reaches the caller.
    return new PostSupplyTaskDocumentReasonUseCase(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static Factory<PostSupplyTaskDocumentReasonUseCase> create(
      Provider<SupplyDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostSupplyTaskDocumentReasonUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }
}
