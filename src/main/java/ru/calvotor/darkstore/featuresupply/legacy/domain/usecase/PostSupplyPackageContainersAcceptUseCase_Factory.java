/*
 * Supplies PostSupplyPackageContainersAcceptUseCase instances to Dagger from three providers for
 * the data source, error interceptor and analytics. create wraps the providers without resolving
 * them. Every get() resolves each provider once more and passes the results to newInstance, so
 * each call yields its own use case.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource;

import javax.inject.Provider;

public final class PostSupplyPackageContainersAcceptUseCase_Factory implements Factory<PostSupplyPackageContainersAcceptUseCase> {
  private final Provider dataSourceProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public PostSupplyPackageContainersAcceptUseCase_Factory(Provider dataSourceProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static PostSupplyPackageContainersAcceptUseCase_Factory create(Provider dataSourceProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new PostSupplyPackageContainersAcceptUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Direct construction path: dependencies go to the constructor in data source, error
   * interceptor, analytics order.
   */
  public static PostSupplyPackageContainersAcceptUseCase newInstance(SupplyDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostSupplyPackageContainersAcceptUseCase(dataSource, errorInterceptor, analytics);
  }

  @Override
  public PostSupplyPackageContainersAcceptUseCase get() {
    // Results of the raw providers are cast to the expected types, so a provider bound to the
    // wrong type throws ClassCastException at this point.
    return newInstance((SupplyDataSource) dataSourceProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
