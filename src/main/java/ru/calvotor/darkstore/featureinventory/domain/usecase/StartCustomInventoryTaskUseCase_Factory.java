/*
 * Supplies StartCustomInventoryTaskUseCase objects to Dagger. Each get() resolves the repository,
 * error interceptor and analytics providers held since construction, then calls the use case
 * constructor through newInstance. create() and the public constructor produce equivalent
 * factories. newInstance skips the providers for callers that already hold the three dependencies.
 */
package ru.calvotor.darkstore.featureinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository;

import javax.inject.Provider;

public final class StartCustomInventoryTaskUseCase_Factory implements Factory<StartCustomInventoryTaskUseCase> {
  private final Provider<InventoryRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public StartCustomInventoryTaskUseCase_Factory(
      Provider<InventoryRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public StartCustomInventoryTaskUseCase get() {
    // Every call resolves all three providers again and constructs a new use case. A shared
    // dependency only results if a provider itself returns the same object each time.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static StartCustomInventoryTaskUseCase_Factory create(
      Provider<InventoryRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new StartCustomInventoryTaskUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static StartCustomInventoryTaskUseCase newInstance(InventoryRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new StartCustomInventoryTaskUseCase(repository, errorInterceptor, analytics);
  }
}
