/*
 * Builds PostSpecificProductInCustomInventoryTaskUseCase objects. The factory keeps providers for
 * the inventory repository, the error interceptor and analytics. Each get() resolves them and
 * delegates to newInstance(), which passes the three values unchanged to the constructor. create()
 * merely wraps the providers in a new factory.
 */
package ru.calvotor.darkstore.featureinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository;

import javax.inject.Provider;

public final class PostSpecificProductInCustomInventoryTaskUseCase_Factory implements Factory<PostSpecificProductInCustomInventoryTaskUseCase> {
  private final Provider<InventoryRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostSpecificProductInCustomInventoryTaskUseCase_Factory(
      Provider<InventoryRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostSpecificProductInCustomInventoryTaskUseCase get() {
    // All three providers are consulted per call, so repeated get() calls return distinct use
    // cases.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static PostSpecificProductInCustomInventoryTaskUseCase_Factory create(
      Provider<InventoryRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    return new PostSpecificProductInCustomInventoryTaskUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * The argument order must stay repository, error interceptor, analytics to match the constructor
   * signature.
   */
  public static PostSpecificProductInCustomInventoryTaskUseCase newInstance(
      InventoryRepository repository, ErrorInterceptor errorInterceptor,
      Analytics analytics) {
    return new PostSpecificProductInCustomInventoryTaskUseCase(repository, errorInterceptor, analytics);
  }
}
