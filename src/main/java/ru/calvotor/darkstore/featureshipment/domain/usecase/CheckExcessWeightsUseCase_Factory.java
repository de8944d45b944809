/*
 * Builds CheckExcessWeightsUseCase instances from three injected dependencies: a
 * ShipmentRepository, an ErrorInterceptor and Analytics. Providers for them are fixed when the
 * factory is created, and each get() resolves them and constructs the use case through
 * newInstance.
 */
package ru.calvotor.darkstore.featureshipment.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureshipment.domain.repository.ShipmentRepository;

import javax.inject.Provider;

public final class CheckExcessWeightsUseCase_Factory implements Factory<CheckExcessWeightsUseCase> {
  private final Provider<ShipmentRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public CheckExcessWeightsUseCase_Factory(Provider<ShipmentRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CheckExcessWeightsUseCase get() {
    // Every call asks each provider again, so the dependencies follow whatever scope their
    // bindings have, and the factory keeps no use case between calls.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static CheckExcessWeightsUseCase_Factory create(
      Provider<ShipmentRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new CheckExcessWeightsUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Can be called directly with ready dependencies, bypassing the providers; the arguments go to
   * the constructor unchanged and in the same order.
   */
  public static CheckExcessWeightsUseCase newInstance(ShipmentRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new CheckExcessWeightsUseCase(repository, errorInterceptor, analytics);
  }
}
