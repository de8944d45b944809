/*
 * Creates FindPackageTaskByBarcodeUseCase instances from three stored providers. get() resolves
 * the repository, error interceptor and analytics providers in that order, casts the results and
 * forwards them to newInstance. create is a static shorthand for the constructor, so both paths
 * give a factory holding the same providers.
 */
package ru.calvotor.darkstore.featuresupply.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.domain.SupplyPackageRepository;

import javax.inject.Provider;

public final class FindPackageTaskByBarcodeUseCase_Factory implements Factory<FindPackageTaskByBarcodeUseCase> {
  private final Provider repositoryProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  /**
   * There are no null checks: a null provider is stored as is and only fails with a
   * NullPointerException when get() calls it.
   */
  public FindPackageTaskByBarcodeUseCase_Factory(Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FindPackageTaskByBarcodeUseCase get() {
    return newInstance((SupplyPackageRepository) repositoryProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static FindPackageTaskByBarcodeUseCase_Factory create(
      Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new FindPackageTaskByBarcodeUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * This needs no provider, so a caller that already holds the three dependencies can build a use
   * case directly.
   */
  public static FindPackageTaskByBarcodeUseCase newInstance(SupplyPackageRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new FindPackageTaskByBarcodeUseCase(repository, errorInterceptor, analytics);
  }
}
