/*
 * Builds RemoveProductFromCustomInventoryTaskUseCase for Dagger. It takes an inventory repository,
 * an error interceptor and an analytics object from three providers and passes them to the use
 * case constructor. The providers are stored at construction and are only asked for values when
 * get() runs. Each get() therefore yields a new use case built from whatever the providers return
 * at that moment. newInstance performs the same construction when the three values are already in
 * hand.
 */
package ru.calvotor.darkstore.featureinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository;

import javax.inject.Provider;

public final class RemoveProductFromCustomInventoryTaskUseCase_Factory implements Factory<RemoveProductFromCustomInventoryTaskUseCase> {
  private final Provider<InventoryRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public RemoveProductFromCustomInventoryTaskUseCase_Factory(
      Provider<InventoryRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RemoveProductFromCustomInventoryTaskUseCase get() {
    // Arguments are evaluated left to right, so the repository provider is called first. If any
    // provider throws, no use case is built.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static RemoveProductFromCustomInventoryTaskUseCase_Factory create(
      Provider<InventoryRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new RemoveProductFromCustomInventoryTaskUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static RemoveProductFromCustomInventoryTaskUseCase newInstance(
      InventoryRepository repository, ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new RemoveProductFromCustomInventoryTaskUseCase(repository, errorInterceptor, analytics);
  }
}
