/*
 * Builds FetchNightlyInventoryTaskUseCase objects for Dagger from providers of the nightly
 * inventory repository, the error interceptor and analytics. The constructor and create() keep the
 * providers as given. They are resolved only inside get(), one object each per call, before
 * newInstance runs the use case constructor.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featurenightlyinventory.domain.repository.NightlyInventoryRepository;

import javax.inject.Provider;

public final class FetchNightlyInventoryTaskUseCase_Factory implements Factory<FetchNightlyInventoryTaskUseCase> {
  private final Provider<NightlyInventoryRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public FetchNightlyInventoryTaskUseCase_Factory(
      Provider<NightlyInventoryRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FetchNightlyInventoryTaskUseCase get() {
    // Every call builds a new use case; if any provider throws, no use case is built and the
    // exception passes to the caller.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static FetchNightlyInventoryTaskUseCase_Factory create(
      Provider<NightlyInventoryRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new FetchNightlyInventoryTaskUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Takes repository, error interceptor and analytics in that order, the same order get()
   * supplies.
   */
  public static FetchNightlyInventoryTaskUseCase newInstance(NightlyInventoryRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new FetchNightlyInventoryTaskUseCase(repository, errorInterceptor, analytics);
  }
}
