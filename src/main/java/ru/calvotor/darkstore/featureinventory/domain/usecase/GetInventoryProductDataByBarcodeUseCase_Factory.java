/*
 * Builds GetInventoryProductDataByBarcodeUseCase objects from four providers. Only the error
 * interceptor and analytics are resolved in get(). The barcode product lookup provider and the
 * GetInventoryProductDataUseCase provider go to the constructor as providers, so the use case
 * chooses when to obtain those collaborators. create() stores the providers, and newInstance()
 * takes this mix of providers and values.
 */
package ru.calvotor.darkstore.featureinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;

import javax.inject.Provider;

public final class GetInventoryProductDataByBarcodeUseCase_Factory implements Factory<GetInventoryProductDataByBarcodeUseCase> {
  /**
   * An untyped provider; its value type is not fixed in this class, and it is passed on without
   * being resolved.
   */
  private final Provider getProductByBarcodeUseCaseProvider;

  private final Provider<GetInventoryProductDataUseCase> getInventoryProductDataUseCaseProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public GetInventoryProductDataByBarcodeUseCase_Factory(
      Provider getProductByBarcodeUseCaseProvider,
      Provider<GetInventoryProductDataUseCase> getInventoryProductDataUseCaseProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    this.getProductByBarcodeUseCaseProvider = getProductByBarcodeUseCaseProvider;
    this.getInventoryProductDataUseCaseProvider = getInventoryProductDataUseCaseProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetInventoryProductDataByBarcodeUseCase get() {
    // Two providers pass through as they are, while the last two are resolved now. Replacing a
    // passed provider with its .get() result would change the argument type the constructor
    // receives.
    return newInstance(getProductByBarcodeUseCaseProvider, getInventoryProductDataUseCaseProvider, errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static GetInventoryProductDataByBarcodeUseCase_Factory create(
      Provider getProductByBarcodeUseCaseProvider,
      Provider<GetInventoryProductDataUseCase> getInventoryProductDataUseCaseProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    return new GetInventoryProductDataByBarcodeUseCase_Factory(getProductByBarcodeUseCaseProvider, getInventoryProductDataUseCaseProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * The parameter order mirrors the constructor: barcode lookup provider, product data provider,
   * error interceptor, analytics.
   */
  public static GetInventoryProductDataByBarcodeUseCase newInstance(
      Provider getProductByBarcodeUseCaseProvider,
      Provider<GetInventoryProductDataUseCase> getInventoryProductDataUseCaseProvider,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetInventoryProductDataByBarcodeUseCase(getProductByBarcodeUseCaseProvider, getInventoryProductDataUseCaseProvider, errorInterceptor, analytics);
  }
}
