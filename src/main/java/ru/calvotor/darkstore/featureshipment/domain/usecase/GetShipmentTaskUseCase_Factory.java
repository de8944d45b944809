/*
 * Builds GetShipmentTaskUseCase objects for Dagger from three providers: a ShipmentRepository, an
 * ErrorInterceptor and an Analytics. The static create wraps the providers in a factory. get
 * resolves the providers and passes their values to newInstance, the one place that calls the use
 * case constructor.
 */
package ru.calvotor.darkstore.featureshipment.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureshipment.domain.repository.ShipmentRepository;

public final class GetShipmentTaskUseCase_Factory implements Factory<GetShipmentTaskUseCase> {
  /**
   * Only the provider is kept, not its value, so each get call asks it again.
   */
  private final Provider<ShipmentRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public GetShipmentTaskUseCase_Factory(Provider<ShipmentRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetShipmentTaskUseCase get() {
    // Arguments are evaluated left to right, so the repository is requested first, then the
    // interceptor, then analytics. Each call constructs a new use case.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static GetShipmentTaskUseCase_Factory create(
      Provider<ShipmentRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new GetShipmentTaskUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the use case without going
   * through providers.
   */
  public static GetShipmentTaskUseCase newInstance(ShipmentRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetShipmentTaskUseCase(repository, errorInterceptor, analytics);
  }
}
