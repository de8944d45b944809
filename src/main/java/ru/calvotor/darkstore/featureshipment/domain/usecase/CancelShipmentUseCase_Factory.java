/*
 * Supplies CancelShipmentUseCase objects for Dagger. The factory stores providers for
 * ShipmentRepository, ErrorInterceptor and Analytics, and get() resolves all three and passes the
 * results to newInstance, which calls the use case constructor. The static create() and
 * newInstance let other code build the factory or the use case without an existing factory.
 */
package ru.calvotor.darkstore.featureshipment.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureshipment.domain.repository.ShipmentRepository;

import javax.inject.Provider;

public final class CancelShipmentUseCase_Factory implements Factory<CancelShipmentUseCase> {
  private final Provider<ShipmentRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public CancelShipmentUseCase_Factory(Provider<ShipmentRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CancelShipmentUseCase get() {
    // The providers are called left to right, repository first; if one throws, the use case is not
    // built, and each successful call yields a new use case.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static CancelShipmentUseCase_Factory create(
      Provider<ShipmentRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new CancelShipmentUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static CancelShipmentUseCase newInstance(ShipmentRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new CancelShipmentUseCase(repository, errorInterceptor, analytics);
  }
}
