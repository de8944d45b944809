/*
 * Supplies GetInventoryTaskUseCase objects from providers of the inventory repository, the error
 * interceptor and analytics. create() records the providers; each get() resolves them and calls
 * newInstance(), which invokes the constructor with the values in the same order.
 */
package ru.calvotor.darkstore.featureinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository;

import javax.inject.Provider;

public final class GetInventoryTaskUseCase_Factory implements Factory<GetInventoryTaskUseCase> {
  private final Provider<InventoryRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public GetInventoryTaskUseCase_Factory(Provider<InventoryRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetInventoryTaskUseCase get() {
    // The dependencies are resolved freshly per call, and every call builds a new use case.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static GetInventoryTaskUseCase_Factory create(
      Provider<InventoryRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    return new GetInventoryTaskUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * The arguments go to the constructor in this exact order: repository, error interceptor,
   * analytics.
   */
  public static GetInventoryTaskUseCase newInstance(InventoryRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetInventoryTaskUseCase(repository, errorInterceptor, analytics);
  }
}
