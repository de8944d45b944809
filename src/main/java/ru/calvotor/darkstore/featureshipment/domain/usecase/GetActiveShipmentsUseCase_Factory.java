/*
 * Supplies GetActiveShipmentsUseCase objects by resolving three injected providers, for a
 * ShipmentRepository, an ErrorInterceptor and Analytics, and passing the values to the use case
 * constructor. The providers are fixed when the factory is made; get() resolves them each time and
 * delegates construction to newInstance.
 */
package ru.calvotor.darkstore.featureshipment.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureshipment.domain.repository.ShipmentRepository;

import javax.inject.Provider;

public final class GetActiveShipmentsUseCase_Factory implements Factory<GetActiveShipmentsUseCase> {
  private final Provider<ShipmentRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public GetActiveShipmentsUseCase_Factory(Provider<ShipmentRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetActiveShipmentsUseCase get() {
    // Each call gives a new use case; whether the three dependencies are shared between calls
    // depends on their own providers.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static GetActiveShipmentsUseCase_Factory create(
      Provider<ShipmentRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    // Stores the providers without resolving any of them.
    return new GetActiveShipmentsUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static GetActiveShipmentsUseCase newInstance(ShipmentRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    // Arguments pass straight to the constructor in the same order.
    return new GetActiveShipmentsUseCase(repository, errorInterceptor, analytics);
  }
}
