/*
 * Supplies PostInventoryStartPlannedTaskUseCase objects. The factory stores providers for the
 * inventory repository, the error interceptor and analytics, and resolves them only when get() is
 * called. newInstance() then passes the values to the constructor in that order. create() is the
 * static entry point that wraps the providers.
 */
package ru.calvotor.darkstore.featureinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository;

import javax.inject.Provider;

public final class PostInventoryStartPlannedTaskUseCase_Factory implements Factory<PostInventoryStartPlannedTaskUseCase> {
  private final Provider<InventoryRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostInventoryStartPlannedTaskUseCase_Factory(
      Provider<InventoryRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostInventoryStartPlannedTaskUseCase get() {
    // Each call queries the three providers again and constructs a separate use case; no instance
    // is retained.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static PostInventoryStartPlannedTaskUseCase_Factory create(
      Provider<InventoryRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    return new PostInventoryStartPlannedTaskUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Builds the use case from ready dependencies, so no provider is involved on this path.
   */
  public static PostInventoryStartPlannedTaskUseCase newInstance(InventoryRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostInventoryStartPlannedTaskUseCase(repository, errorInterceptor, analytics);
  }
}
