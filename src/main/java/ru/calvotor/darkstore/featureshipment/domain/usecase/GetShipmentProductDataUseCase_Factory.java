/*
 * Produces GetShipmentProductDataUseCase objects from a ShipmentRepository, an ErrorInterceptor
 * and Analytics. The factory keeps a provider per dependency, and get() resolves them and
 * delegates to newInstance. The barcode and id lookup factories take a Provider of this use case
 * rather than an instance.
 */
package ru.calvotor.darkstore.featureshipment.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureshipment.domain.repository.ShipmentRepository;

import javax.inject.Provider;

public final class GetShipmentProductDataUseCase_Factory implements Factory<GetShipmentProductDataUseCase> {
  private final Provider<ShipmentRepository> shipmentRepositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public GetShipmentProductDataUseCase_Factory(
      Provider<ShipmentRepository> shipmentRepositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.shipmentRepositoryProvider = shipmentRepositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetShipmentProductDataUseCase get() {
    // Each call resolves all three providers in order and returns a new use case, with no caching.
    return newInstance(shipmentRepositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static GetShipmentProductDataUseCase_Factory create(
      Provider<ShipmentRepository> shipmentRepositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new GetShipmentProductDataUseCase_Factory(shipmentRepositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static GetShipmentProductDataUseCase newInstance(ShipmentRepository shipmentRepository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    // Arguments go to the constructor unchanged and in the same order.
    return new GetShipmentProductDataUseCase(shipmentRepository, errorInterceptor, analytics);
  }
}
