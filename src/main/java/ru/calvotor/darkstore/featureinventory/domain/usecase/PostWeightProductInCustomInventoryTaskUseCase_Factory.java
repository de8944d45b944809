/*
 * Builds PostWeightProductInCustomInventoryTaskUseCase objects from providers of the inventory
 * repository, the error interceptor and analytics. Dependencies are looked up only inside get(),
 * which resolves each provider and calls newInstance(). newInstance() forwards the values to the
 * constructor in the same order. create() stores the providers without touching them.
 */
package ru.calvotor.darkstore.featureinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository;

import javax.inject.Provider;

public final class PostWeightProductInCustomInventoryTaskUseCase_Factory implements Factory<PostWeightProductInCustomInventoryTaskUseCase> {
  private final Provider<InventoryRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostWeightProductInCustomInventoryTaskUseCase_Factory(
      Provider<InventoryRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostWeightProductInCustomInventoryTaskUseCase get() {
    // Every call resolves the providers again and returns a newly constructed use case; nothing is
    // cached.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static PostWeightProductInCustomInventoryTaskUseCase_Factory create(
      Provider<InventoryRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    return new PostWeightProductInCustomInventoryTaskUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * The construction path that takes already-resolved values, in the order repository, error
   * interceptor, analytics.
   */
  public static PostWeightProductInCustomInventoryTaskUseCase newInstance(
      InventoryRepository repository, ErrorInterceptor errorInterceptor,
      Analytics analytics) {
    return new PostWeightProductInCustomInventoryTaskUseCase(repository, errorInterceptor, analytics);
  }
}
