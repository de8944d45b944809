/*
 * Creates GetInventoryProductDataUseCase objects from providers of the inventory repository, the
 * error interceptor and analytics. The ByBarcode and ByProductId factories receive a provider of
 * this type, so those use cases can obtain one of these objects each time their provider is asked.
 * get() resolves all three dependencies and hands them to newInstance().
 */
package ru.calvotor.darkstore.featureinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository;

import javax.inject.Provider;

public final class GetInventoryProductDataUseCase_Factory implements Factory<GetInventoryProductDataUseCase> {
  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public GetInventoryProductDataUseCase_Factory(
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetInventoryProductDataUseCase get() {
    // All three providers are queried on each call, and a new use case is returned.
    return newInstance(inventoryRepositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static GetInventoryProductDataUseCase_Factory create(
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    return new GetInventoryProductDataUseCase_Factory(inventoryRepositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Direct construction path with resolved dependencies, in constructor order: repository,
   * interceptor, analytics.
   */
  public static GetInventoryProductDataUseCase newInstance(InventoryRepository inventoryRepository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetInventoryProductDataUseCase(inventoryRepository, errorInterceptor, analytics);
  }
}
