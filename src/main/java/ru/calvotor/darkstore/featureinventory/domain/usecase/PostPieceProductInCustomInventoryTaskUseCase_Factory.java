/*
 * Builds PostPieceProductInCustomInventoryTaskUseCase objects from providers of the inventory
 * repository, the error interceptor and analytics. Nothing is resolved in create(). get() pulls a
 * value from each provider and passes the three values to newInstance(), which calls the
 * constructor in the same order and returns a new instance.
 */
package ru.calvotor.darkstore.featureinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository;

import javax.inject.Provider;

public final class PostPieceProductInCustomInventoryTaskUseCase_Factory implements Factory<PostPieceProductInCustomInventoryTaskUseCase> {
  private final Provider<InventoryRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostPieceProductInCustomInventoryTaskUseCase_Factory(
      Provider<InventoryRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostPieceProductInCustomInventoryTaskUseCase get() {
    // A fresh use case is built on each call, using whatever objects the three providers return at
    // that moment.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static PostPieceProductInCustomInventoryTaskUseCase_Factory create(
      Provider<InventoryRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    return new PostPieceProductInCustomInventoryTaskUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Lets callers that already hold the repository, interceptor and analytics build the use case
   * directly, in constructor order.
   */
  public static PostPieceProductInCustomInventoryTaskUseCase newInstance(
      InventoryRepository repository, ErrorInterceptor errorInterceptor,
      Analytics analytics) {
    return new PostPieceProductInCustomInventoryTaskUseCase(repository, errorInterceptor, analytics);
  }
}
