/*
 * Supplies PostShipmentPieceProductUseCase objects to Dagger, drawing a ShipmentRepository, an
 * ErrorInterceptor and an Analytics from the providers it was created with. create and the
 * constructor only store those providers. get resolves all three on every call, and newInstance
 * turns the resolved values into a use case.
 */
package ru.calvotor.darkstore.featureshipment.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureshipment.domain.repository.ShipmentRepository;

public final class PostShipmentPieceProductUseCase_Factory implements Factory<PostShipmentPieceProductUseCase> {
  /**
   * The factory keeps providers rather than values, so no dependency is fetched until get runs.
   */
  private final Provider<ShipmentRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostShipmentPieceProductUseCase_Factory(
      Provider<ShipmentRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostShipmentPieceProductUseCase get() {
    // Asks the repository, interceptor and analytics providers in that order, then builds a fresh
    // use case from their results.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static PostShipmentPieceProductUseCase_Factory create(
      Provider<ShipmentRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostShipmentPieceProductUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Calls the use case constructor directly, for callers that have the values in hand.
   */
  public static PostShipmentPieceProductUseCase newInstance(ShipmentRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostShipmentPieceProductUseCase(repository, errorInterceptor, analytics);
  }
}
