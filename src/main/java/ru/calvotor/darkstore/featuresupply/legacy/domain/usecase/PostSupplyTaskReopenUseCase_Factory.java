/*
 * Makes PostSupplyTaskReopenUseCase objects on demand. The constructor captures three providers,
 * and create() reaches the same constructor. Each get() fetches a data source, an error
 * interceptor and an analytics object in that order, casts them, and builds the use case via
 * newInstance, so repeated get() calls return separate instances.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource;

import javax.inject.Provider;

public final class PostSupplyTaskReopenUseCase_Factory implements Factory {
  private final Provider dataSourceProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public PostSupplyTaskReopenUseCase_Factory(Provider dataSourceProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostSupplyTaskReopenUseCase get() {
    // Arguments are evaluated left to right, so the data source is requested first; a failure in
    // any provider means no use case is built.
    return newInstance((SupplyDataSource) dataSourceProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static PostSupplyTaskReopenUseCase_Factory create(Provider dataSourceProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new PostSupplyTaskReopenUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static PostSupplyTaskReopenUseCase newInstance(SupplyDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostSupplyTaskReopenUseCase(dataSource, errorInterceptor, analytics);
  }
}
