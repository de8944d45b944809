/*
 * Builds GetProductStocksUseCase for Dagger from a ShipmentRepository, an ErrorInterceptor and an
 * Analytics instance. The factory holds one provider for each, and get() turns them into values
 * and hands them to newInstance, which can also be called directly when the dependencies are
 * already at hand.
 */
package ru.calvotor.darkstore.featureshipment.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureshipment.domain.repository.ShipmentRepository;

import javax.inject.Provider;

public final class GetProductStocksUseCase_Factory implements Factory<GetProductStocksUseCase> {
  private final Provider<ShipmentRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public GetProductStocksUseCase_Factory(Provider<ShipmentRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetProductStocksUseCase get() {
    // Evaluated left to right: repository, then error interceptor, then analytics; an exception
    // from any provider reaches the caller and no use case is returned.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static GetProductStocksUseCase_Factory create(
      Provider<ShipmentRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    // No provider is called while the factory is created.
    return new GetProductStocksUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static GetProductStocksUseCase newInstance(ShipmentRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetProductStocksUseCase(repository, errorInterceptor, analytics);
  }
}
