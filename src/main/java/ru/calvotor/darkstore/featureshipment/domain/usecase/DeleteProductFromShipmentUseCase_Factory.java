/*
 * Produces DeleteProductFromShipmentUseCase objects for Dagger from a ShipmentRepository, an
 * ErrorInterceptor and Analytics. The factory keeps one provider per dependency, and get()
 * resolves them in constructor order and passes them to newInstance, which builds the use case.
 */
package ru.calvotor.darkstore.featureshipment.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureshipment.domain.repository.ShipmentRepository;

import javax.inject.Provider;

public final class DeleteProductFromShipmentUseCase_Factory implements Factory<DeleteProductFromShipmentUseCase> {
  private final Provider<ShipmentRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public DeleteProductFromShipmentUseCase_Factory(
      Provider<ShipmentRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DeleteProductFromShipmentUseCase get() {
    // Nothing is memoised here: each call resolves the providers anew and returns a new use case,
    // and an exception from a provider propagates to the caller.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static DeleteProductFromShipmentUseCase_Factory create(
      Provider<ShipmentRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    // Creating the factory does not touch the providers, so their dependencies are first built on
    // the first get().
    return new DeleteProductFromShipmentUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static DeleteProductFromShipmentUseCase newInstance(ShipmentRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new DeleteProductFromShipmentUseCase(repository, errorInterceptor, analytics);
  }
}
