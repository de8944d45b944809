/*
 * Creates PostSupplyPackageAcceptUseCase objects from providers of the legacy SupplyDataSource, an
 * ErrorInterceptor and Analytics, asking each provider for a value only inside get().
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSupplyPackageAcceptUseCase_Factory implements Factory<PostSupplyPackageAcceptUseCase> {
  private final Provider<SupplyDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostSupplyPackageAcceptUseCase_Factory(Provider<SupplyDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    // The fields are final and assigned only here, so the providers a factory uses never change
    // after the constructor or create() returns.
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostSupplyPackageAcceptUseCase get() {
    // Values are requested in argument order, data source first. A new use case is returned on
    // every call, so reusing one instance means holding on to the returned object.
    return new PostSupplyPackageAcceptUseCase(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static Factory<PostSupplyPackageAcceptUseCase> create(
      Provider<SupplyDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostSupplyPackageAcceptUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }
}
