/*
 * Supplies FindProductByGS1BarcodeUseCase objects. It stores providers for a
 * SupplyProductsRepository, Analytics and ErrorInterceptor. get() reads all three, casts them and
 * passes them to newInstance, which calls the use case constructor.
 */
package ru.calvotor.darkstore.featuresupply.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.domain.SupplyProductsRepository;

import javax.inject.Provider;

public final class FindProductByGS1BarcodeUseCase_Factory implements Factory<FindProductByGS1BarcodeUseCase> {
  /**
   * Unlike the package-task factories, this one takes a SupplyProductsRepository and puts
   * analytics before the error interceptor.
   */
  private final Provider supplyProductsRepositoryProvider;

  private final Provider analyticsProvider;

  private final Provider errorInterceptorProvider;

  /**
   * Because the parameters are raw Providers, swapping the analytics and interceptor providers
   * still compiles, and the mistake shows up only as a ClassCastException in get().
   */
  public FindProductByGS1BarcodeUseCase_Factory(
      Provider supplyProductsRepositoryProvider,
      Provider analyticsProvider, Provider errorInterceptorProvider) {
    this.supplyProductsRepositoryProvider = supplyProductsRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  @Override
  public FindProductByGS1BarcodeUseCase get() {
    // Each call resolves fresh values from the providers, so the factory itself keeps no use case
    // between calls.
    return newInstance((SupplyProductsRepository) supplyProductsRepositoryProvider.get(),
        (Analytics) analyticsProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get());
  }

  public static FindProductByGS1BarcodeUseCase_Factory create(
      Provider supplyProductsRepositoryProvider,
      Provider analyticsProvider, Provider errorInterceptorProvider) {
    return new FindProductByGS1BarcodeUseCase_Factory(supplyProductsRepositoryProvider, analyticsProvider, errorInterceptorProvider);
  }

  public static FindProductByGS1BarcodeUseCase newInstance(
      SupplyProductsRepository supplyProductsRepository, Analytics analytics,
      ErrorInterceptor errorInterceptor) {
    return new FindProductByGS1BarcodeUseCase(supplyProductsRepository, analytics, errorInterceptor);
  }
}
