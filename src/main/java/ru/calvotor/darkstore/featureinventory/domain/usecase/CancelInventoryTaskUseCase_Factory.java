/*
 * Creates CancelInventoryTaskUseCase objects from three providers: the inventory repository, the
 * error interceptor and analytics. get() resolves all three and forwards them to newInstance(),
 * which calls the constructor in the same order. create() only stores the providers, so no
 * dependency is looked up until get() runs.
 */
package ru.calvotor.darkstore.featureinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository;

import javax.inject.Provider;

public final class CancelInventoryTaskUseCase_Factory implements Factory<CancelInventoryTaskUseCase> {
  private final Provider<InventoryRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public CancelInventoryTaskUseCase_Factory(Provider<InventoryRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CancelInventoryTaskUseCase get() {
    // The providers are resolved left to right on every call, so each get() yields a separate use
    // case.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static CancelInventoryTaskUseCase_Factory create(
      Provider<InventoryRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    return new CancelInventoryTaskUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * The argument order must match the constructor: repository first, then error interceptor, then
   * analytics. Reordering them here without changing the constructor would not compile.
   */
  public static CancelInventoryTaskUseCase newInstance(InventoryRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new CancelInventoryTaskUseCase(repository, errorInterceptor, analytics);
  }
}
