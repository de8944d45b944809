package ru.calvotor.darkstore.featureshipment.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureshipment.domain.repository.ShipmentRepository;

import w3.DateFormatProvider;

/**
 * Dagger factory for GetActiveShipmentsUseCase. Only providers are kept, so every dependency is
 * looked up lazily in get().
 */
public final class GetActiveShipmentsUseCase_Factory implements Factory<GetActiveShipmentsUseCase> {
  private final DateFormatProvider<ShipmentRepository> repositoryProvider;

  private final DateFormatProvider<ErrorInterceptor> errorInterceptorProvider;

  private final DateFormatProvider<Analytics> analyticsProvider;

  public GetActiveShipmentsUseCase_Factory(DateFormatProvider<ShipmentRepository> repositoryProvider,
      DateFormatProvider<ErrorInterceptor> errorInterceptorProvider,
      DateFormatProvider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetActiveShipmentsUseCase get() {
    // Every call resolves the repository, interceptor and analytics anew, in that order, and
    // returns a fresh use case.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static GetActiveShipmentsUseCase_Factory create(
      DateFormatProvider<ShipmentRepository> repositoryProvider,
      DateFormatProvider<ErrorInterceptor> errorInterceptorProvider,
      DateFormatProvider<Analytics> analyticsProvider) {
    return new GetActiveShipmentsUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Builds the use case directly when the caller already holds the three dependencies.
   */
  public static GetActiveShipmentsUseCase newInstance(ShipmentRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetActiveShipmentsUseCase(repository, errorInterceptor, analytics);
  }
}
