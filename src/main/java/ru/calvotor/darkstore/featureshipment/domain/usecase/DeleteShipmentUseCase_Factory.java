/*
 * Makes DeleteShipmentUseCase objects available to Dagger. Three providers, for
 * ShipmentRepository, ErrorInterceptor and Analytics, are captured by the constructor or create(),
 * and each get() resolves them and builds a new use case via newInstance.
 */
package ru.calvotor.darkstore.featureshipment.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureshipment.domain.repository.ShipmentRepository;

import javax.inject.Provider;

public final class DeleteShipmentUseCase_Factory implements Factory<DeleteShipmentUseCase> {
  private final Provider<ShipmentRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public DeleteShipmentUseCase_Factory(Provider<ShipmentRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DeleteShipmentUseCase get() {
    // Providers are asked in the order repository, error interceptor, analytics; if any throws,
    // the later ones are not called and no use case is made.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static DeleteShipmentUseCase_Factory create(
      Provider<ShipmentRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new DeleteShipmentUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static DeleteShipmentUseCase newInstance(ShipmentRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    // Takes already resolved dependencies, so a caller that holds them can build the use case
    // without any providers.
    return new DeleteShipmentUseCase(repository, errorInterceptor, analytics);
  }
}
