package ru.calvotor.darkstore.featureshipment.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureshipment.domain.repository.ShipmentRepository;

import w3.DateFormatProvider;

/**
 * Dagger factory for DeleteShipmentUseCase. It stores providers only, so no dependency is resolved
 * before get().
 */
public final class DeleteShipmentUseCase_Factory implements Factory<DeleteShipmentUseCase> {
  private final DateFormatProvider<ShipmentRepository> repositoryProvider;

  private final DateFormatProvider<ErrorInterceptor> errorInterceptorProvider;

  private final DateFormatProvider<Analytics> analyticsProvider;

  public DeleteShipmentUseCase_Factory(DateFormatProvider<ShipmentRepository> repositoryProvider,
      DateFormatProvider<ErrorInterceptor> errorInterceptorProvider,
      DateFormatProvider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DeleteShipmentUseCase get() {
    // Each call resolves all three providers again, left to right, and builds a new use case.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static DeleteShipmentUseCase_Factory create(
      DateFormatProvider<ShipmentRepository> repositoryProvider,
      DateFormatProvider<ErrorInterceptor> errorInterceptorProvider,
      DateFormatProvider<Analytics> analyticsProvider) {
    return new DeleteShipmentUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Builds the use case directly from dependencies that are already resolved.
   */
  public static DeleteShipmentUseCase newInstance(ShipmentRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new DeleteShipmentUseCase(repository, errorInterceptor, analytics);
  }
}
