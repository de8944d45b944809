/*
 * Supplies GetShipmentProductByBarcodeUseCase objects, which depend on two other use cases plus an
 * ErrorInterceptor and Analytics. Unlike the plain dependencies, GetProductByBarcodeUseCase and
 * GetShipmentProductDataUseCase are handed over as Provider objects, not as resolved instances.
 * get() therefore resolves only the interceptor and analytics before calling newInstance.
 */
package ru.calvotor.darkstore.featureshipment.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductByBarcodeUseCase;

import javax.inject.Provider;

public final class GetShipmentProductByBarcodeUseCase_Factory implements Factory<GetShipmentProductByBarcodeUseCase> {
  /**
   * Kept as a provider all the way into the use case, so this factory never builds a
   * GetProductByBarcodeUseCase itself.
   */
  private final Provider<GetProductByBarcodeUseCase> getProductByBarcodeUseCaseProvider;

  private final Provider<GetShipmentProductDataUseCase> getShipmentProductDataUseCaseProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public GetShipmentProductByBarcodeUseCase_Factory(
      Provider<GetProductByBarcodeUseCase> getProductByBarcodeUseCaseProvider,
      Provider<GetShipmentProductDataUseCase> getShipmentProductDataUseCaseProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.getProductByBarcodeUseCaseProvider = getProductByBarcodeUseCaseProvider;
    this.getShipmentProductDataUseCaseProvider = getShipmentProductDataUseCaseProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetShipmentProductByBarcodeUseCase get() {
    // Only the last two providers are called here; the first two are passed through unchanged,
    // which leaves it to the use case whether and when those use cases are built.
    return newInstance(getProductByBarcodeUseCaseProvider, getShipmentProductDataUseCaseProvider, errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static GetShipmentProductByBarcodeUseCase_Factory create(
      Provider<GetProductByBarcodeUseCase> getProductByBarcodeUseCaseProvider,
      Provider<GetShipmentProductDataUseCase> getShipmentProductDataUseCaseProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new GetShipmentProductByBarcodeUseCase_Factory(getProductByBarcodeUseCaseProvider, getShipmentProductDataUseCaseProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static GetShipmentProductByBarcodeUseCase newInstance(
      Provider<GetProductByBarcodeUseCase> getProductByBarcodeUseCaseProvider,
      Provider<GetShipmentProductDataUseCase> getShipmentProductDataUseCaseProvider,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    // The constructor receives the two use-case providers as they are, so a change to either
    // parameter type here has to match the use case constructor.
    return new GetShipmentProductByBarcodeUseCase(getProductByBarcodeUseCaseProvider, getShipmentProductDataUseCaseProvider, errorInterceptor, analytics);
  }
}
