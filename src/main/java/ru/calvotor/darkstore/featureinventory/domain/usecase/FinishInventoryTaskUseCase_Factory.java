/*
 * Builds FinishInventoryTaskUseCase objects from providers of the inventory repository, the error
 * interceptor and analytics. Construction is deferred: create() just keeps the providers, and each
 * get() resolves them and delegates to newInstance(). newInstance() passes the three values to the
 * constructor unchanged.
 */
package ru.calvotor.darkstore.featureinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository;

import javax.inject.Provider;

public final class FinishInventoryTaskUseCase_Factory implements Factory<FinishInventoryTaskUseCase> {
  private final Provider<InventoryRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public FinishInventoryTaskUseCase_Factory(Provider<InventoryRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FinishInventoryTaskUseCase get() {
    // Every invocation pulls fresh values from all three providers and returns a new use case.
    // Nothing is reused between calls.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static FinishInventoryTaskUseCase_Factory create(
      Provider<InventoryRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    return new FinishInventoryTaskUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Takes already-resolved dependencies, so callers holding real objects can build the use case
   * without providers. The order is repository, interceptor, analytics.
   */
  public static FinishInventoryTaskUseCase newInstance(InventoryRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new FinishInventoryTaskUseCase(repository, errorInterceptor, analytics);
  }
}
