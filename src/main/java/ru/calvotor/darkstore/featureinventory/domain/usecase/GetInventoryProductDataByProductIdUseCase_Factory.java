/*
 * Builds GetInventoryProductDataByProductIdUseCase objects. get() resolves the product repository,
 * the error interceptor and analytics. The GetInventoryProductDataUseCase provider is passed
 * through unresolved, so the use case receives a provider and obtains the product data use case
 * itself. The product repository comes from the products feature package; the other dependencies
 * come from the inventory and common packages.
 */
package ru.calvotor.darkstore.featureinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository;

import javax.inject.Provider;

public final class GetInventoryProductDataByProductIdUseCase_Factory implements Factory<GetInventoryProductDataByProductIdUseCase> {
  /**
   * Resolved on every get(), so each use case gets whatever product repository this provider
   * returns at that moment.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<GetInventoryProductDataUseCase> getInventoryProductDataUseCaseProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public GetInventoryProductDataByProductIdUseCase_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<GetInventoryProductDataUseCase> getInventoryProductDataUseCaseProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.getInventoryProductDataUseCaseProvider = getInventoryProductDataUseCaseProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetInventoryProductDataByProductIdUseCase get() {
    // Three providers are resolved; the second argument stays a provider to match the
    // constructor's parameter type.
    return newInstance(productRepositoryProvider.get(), getInventoryProductDataUseCaseProvider, errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static GetInventoryProductDataByProductIdUseCase_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<GetInventoryProductDataUseCase> getInventoryProductDataUseCaseProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    return new GetInventoryProductDataByProductIdUseCase_Factory(productRepositoryProvider, getInventoryProductDataUseCaseProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * The order is product repository, product data provider, error interceptor, analytics. Only the
   * second parameter is a provider rather than a value.
   */
  public static GetInventoryProductDataByProductIdUseCase newInstance(
      ProductRepository productRepository,
      Provider<GetInventoryProductDataUseCase> getInventoryProductDataUseCaseProvider,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetInventoryProductDataByProductIdUseCase(productRepository, getInventoryProductDataUseCaseProvider, errorInterceptor, analytics);
  }
}
