/*
 * Produces PostSupplyTaskFindUseCase objects from four stored providers. get() resolves three of
 * them, the data source, error interceptor and analytics, and casts each. The second provider, for
 * the find-package-task use case, is forwarded as is, so the use case receives a Provider rather
 * than a ready object. Each get() builds a new use case through newInstance.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource;

import javax.inject.Provider;

public final class PostSupplyTaskFindUseCase_Factory implements Factory {
  private final Provider dataSourceProvider;

  private final Provider findPackageTaskByBarcodeUseCaseProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  /**
   * The second parameter is the find-package-task provider. Every parameter is a
   * Provider, so order is the only thing tying each one to its role.
   */
  public PostSupplyTaskFindUseCase_Factory(Provider dataSourceProvider,
      Provider findPackageTaskByBarcodeUseCaseProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.findPackageTaskByBarcodeUseCaseProvider = findPackageTaskByBarcodeUseCaseProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostSupplyTaskFindUseCase get() {
    // findPackageTaskByBarcodeUseCaseProvider gets no get() call here, so building the find use
    // case does not resolve it; the use case decides when, and how often, to pull from it.
    return newInstance((SupplyDataSource) dataSourceProvider.get(), findPackageTaskByBarcodeUseCaseProvider, (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static PostSupplyTaskFindUseCase_Factory create(Provider dataSourceProvider,
      Provider findPackageTaskByBarcodeUseCaseProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new PostSupplyTaskFindUseCase_Factory(dataSourceProvider, findPackageTaskByBarcodeUseCaseProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * The second parameter stays a Provider here too, so direct callers must pass a provider, not a
   * resolved object.
   */
  public static PostSupplyTaskFindUseCase newInstance(SupplyDataSource dataSource,
      Provider findPackageTaskByBarcodeUseCase, ErrorInterceptor errorInterceptor,
      Analytics analytics) {
    return new PostSupplyTaskFindUseCase(dataSource, findPackageTaskByBarcodeUseCase, errorInterceptor, analytics);
  }
}
