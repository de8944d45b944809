/*
 * Creates PostOutOfStockProductUseCase objects from providers of the inventory repository,
 * analytics and the error interceptor. Unlike most inventory use case factories, analytics comes
 * before the error interceptor here. That order holds in the fields, in create(), in get() and in
 * the constructor call.
 */
package ru.calvotor.darkstore.featureinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository;

import javax.inject.Provider;

public final class PostOutOfStockProductUseCase_Factory implements Factory<PostOutOfStockProductUseCase> {
  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  public PostOutOfStockProductUseCase_Factory(
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<ErrorInterceptor> errorInterceptorProvider) {
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  @Override
  public PostOutOfStockProductUseCase get() {
    // The resolution order is repository, analytics, interceptor, matching newInstance(). Swapping
    // two arguments here would fail to compile, because the types differ.
    return newInstance(inventoryRepositoryProvider.get(), analyticsProvider.get(), errorInterceptorProvider.get());
  }

  public static PostOutOfStockProductUseCase_Factory create(
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<ErrorInterceptor> errorInterceptorProvider) {
    return new PostOutOfStockProductUseCase_Factory(inventoryRepositoryProvider, analyticsProvider, errorInterceptorProvider);
  }

  /**
   * The parameter order follows this use case's constructor: repository, analytics, error
   * interceptor.
   */
  public static PostOutOfStockProductUseCase newInstance(InventoryRepository inventoryRepository,
      Analytics analytics, ErrorInterceptor errorInterceptor) {
    return new PostOutOfStockProductUseCase(inventoryRepository, analytics, errorInterceptor);
  }
}
