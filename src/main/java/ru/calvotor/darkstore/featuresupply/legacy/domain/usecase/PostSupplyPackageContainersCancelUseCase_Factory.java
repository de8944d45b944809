/*
 * Builds PostSupplyPackageContainersCancelUseCase objects for Dagger from a data source, error
 * interceptor and analytics provider kept in final fields. Nothing is resolved in create. Each
 * get() resolves all three providers and calls newInstance, returning a new use case every time.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource;

import javax.inject.Provider;

public final class PostSupplyPackageContainersCancelUseCase_Factory implements Factory<PostSupplyPackageContainersCancelUseCase> {
  private final Provider dataSourceProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public PostSupplyPackageContainersCancelUseCase_Factory(Provider dataSourceProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static PostSupplyPackageContainersCancelUseCase_Factory create(Provider dataSourceProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new PostSupplyPackageContainersCancelUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Constructor order is data source, error interceptor, analytics; the arguments are passed
   * through untouched.
   */
  public static PostSupplyPackageContainersCancelUseCase newInstance(SupplyDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostSupplyPackageContainersCancelUseCase(dataSource, errorInterceptor, analytics);
  }

  @Override
  public PostSupplyPackageContainersCancelUseCase get() {
    // The three untyped provider results are cast before construction; any provider yielding a
    // different type causes a ClassCastException from get().
    return newInstance((SupplyDataSource) dataSourceProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
