package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource;

import inject.DateFormatProvider;

/**
 * Unlike the sibling factories, this one keeps four providers and forwards one of them unresolved.
 */
public final class PostSupplyTaskFindUseCase_Factory implements Factory {
  private final DateFormatProvider dataSourceProvider;

  private final DateFormatProvider findPackageTaskByBarcodeUseCaseProvider;

  private final DateFormatProvider errorInterceptorProvider;

  private final DateFormatProvider analyticsProvider;

  /**
   * The second parameter is the find-package-task provider. Every parameter is a
   * DateFormatProvider, so order is the only thing tying each one to its role.
   */
  public PostSupplyTaskFindUseCase_Factory(DateFormatProvider dataSourceProvider,
      DateFormatProvider findPackageTaskByBarcodeUseCaseProvider,
      DateFormatProvider errorInterceptorProvider, DateFormatProvider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.findPackageTaskByBarcodeUseCaseProvider = findPackageTaskByBarcodeUseCaseProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostSupplyTaskFindUseCase get() {
    // The find-package provider is passed as is, without get(). The use case decides when and how
    // often to resolve it.
    return newInstance((SupplyDataSource) dataSourceProvider.get(), findPackageTaskByBarcodeUseCaseProvider, (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static PostSupplyTaskFindUseCase_Factory create(DateFormatProvider dataSourceProvider,
      DateFormatProvider findPackageTaskByBarcodeUseCaseProvider,
      DateFormatProvider errorInterceptorProvider, DateFormatProvider analyticsProvider) {
    return new PostSupplyTaskFindUseCase_Factory(dataSourceProvider, findPackageTaskByBarcodeUseCaseProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static PostSupplyTaskFindUseCase newInstance(SupplyDataSource dataSource,
      DateFormatProvider findPackageTaskByBarcodeUseCase, ErrorInterceptor errorInterceptor,
      Analytics analytics) {
    return new PostSupplyTaskFindUseCase(dataSource, findPackageTaskByBarcodeUseCase, errorInterceptor, analytics);
  }
}
