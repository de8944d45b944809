/*
 * Creates PostSupplyRecordCancelUseCase instances on demand from providers of the legacy
 * SupplyDataSource, ErrorInterceptor and Analytics, stored at construction and resolved inside
 * get().
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSupplyRecordCancelUseCase_Factory implements Factory<PostSupplyRecordCancelUseCase> {
  /**
   * This SupplyDataSource is imported from the legacy data package, so the use case receives that
   * type, not the one used by the featuresupply task factories.
   */
  private final Provider<SupplyDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostSupplyRecordCancelUseCase_Factory(Provider<SupplyDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostSupplyRecordCancelUseCase get() {
    // Returns a distinct object on every call and keeps no reference to it.
    return new PostSupplyRecordCancelUseCase(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static Factory<PostSupplyRecordCancelUseCase> create(
      Provider<SupplyDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostSupplyRecordCancelUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }
}
