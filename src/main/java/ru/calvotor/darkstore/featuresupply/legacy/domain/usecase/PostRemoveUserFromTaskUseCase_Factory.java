/*
 * Gives Dagger new PostRemoveUserFromTaskUseCase instances built from a data source, error
 * interceptor and analytics provider. create stores the providers only. Each get() resolves all
 * three and forwards them to newInstance, producing a distinct use case per call.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource;

import javax.inject.Provider;

public final class PostRemoveUserFromTaskUseCase_Factory implements Factory<PostRemoveUserFromTaskUseCase> {
  private final Provider dataSourceProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public PostRemoveUserFromTaskUseCase_Factory(Provider dataSourceProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static PostRemoveUserFromTaskUseCase_Factory create(Provider dataSourceProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new PostRemoveUserFromTaskUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Builds the use case from already resolved dependencies in data source, error interceptor,
   * analytics order.
   */
  public static PostRemoveUserFromTaskUseCase newInstance(SupplyDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostRemoveUserFromTaskUseCase(dataSource, errorInterceptor, analytics);
  }

  @Override
  public PostRemoveUserFromTaskUseCase get() {
    // Untyped provider results are cast to the constructor's types; a mismatched binding fails
    // here with ClassCastException.
    return newInstance((SupplyDataSource) dataSourceProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
