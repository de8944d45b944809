/*
 * Creates CreateShipmentTaskUseCase objects for dependency injection by combining a
 * ShipmentRepository, an ErrorInterceptor and an Analytics instance. Three providers are stored at
 * construction, and get() resolves them and delegates to newInstance, the single place here where
 * the use case constructor is called.
 */
package ru.calvotor.darkstore.featureshipment.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureshipment.domain.repository.ShipmentRepository;

import javax.inject.Provider;

public final class CreateShipmentTaskUseCase_Factory implements Factory<CreateShipmentTaskUseCase> {
  private final Provider<ShipmentRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public CreateShipmentTaskUseCase_Factory(
      Provider<ShipmentRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CreateShipmentTaskUseCase get() {
    // Resolution order is repository, error interceptor, then analytics; a failure in any provider
    // stops construction, and a successful call always returns a new object.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static CreateShipmentTaskUseCase_Factory create(
      Provider<ShipmentRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    // Only wraps the providers in a new factory; none of them is called until get().
    return new CreateShipmentTaskUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static CreateShipmentTaskUseCase newInstance(ShipmentRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new CreateShipmentTaskUseCase(repository, errorInterceptor, analytics);
  }
}
