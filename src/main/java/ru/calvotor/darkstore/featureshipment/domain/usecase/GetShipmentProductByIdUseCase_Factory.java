/*
 * Creates GetShipmentProductByIdUseCase objects from a GetShipmentProductDataUseCase provider, a
 * ProductRepository, an ErrorInterceptor and Analytics. Three of these are resolved in get(), but
 * the GetShipmentProductDataUseCase provider itself is passed to newInstance, so the use case
 * decides when to obtain that dependency.
 */
package ru.calvotor.darkstore.featureshipment.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository;

import javax.inject.Provider;

public final class GetShipmentProductByIdUseCase_Factory implements Factory<GetShipmentProductByIdUseCase> {
  /**
   * Never called in this factory; it is forwarded unchanged to the use case.
   */
  private final Provider<GetShipmentProductDataUseCase> getShipmentProductDataUseCaseProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public GetShipmentProductByIdUseCase_Factory(
      Provider<GetShipmentProductDataUseCase> getShipmentProductDataUseCaseProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.getShipmentProductDataUseCaseProvider = getShipmentProductDataUseCaseProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetShipmentProductByIdUseCase get() {
    // Resolves the product repository, error interceptor and analytics in that order, then builds
    // a new use case; a throwing provider stops construction.
    return newInstance(getShipmentProductDataUseCaseProvider, productRepositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static GetShipmentProductByIdUseCase_Factory create(
      Provider<GetShipmentProductDataUseCase> getShipmentProductDataUseCaseProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new GetShipmentProductByIdUseCase_Factory(getShipmentProductDataUseCaseProvider, productRepositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Mixes one provider with three plain values, matching the use case constructor, so a caller
   * outside Dagger must supply a Provider for the first argument.
   */
  public static GetShipmentProductByIdUseCase newInstance(
      Provider<GetShipmentProductDataUseCase> getShipmentProductDataUseCaseProvider,
      ProductRepository productRepository, ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetShipmentProductByIdUseCase(getShipmentProductDataUseCaseProvider, productRepository, errorInterceptor, analytics);
  }
}
