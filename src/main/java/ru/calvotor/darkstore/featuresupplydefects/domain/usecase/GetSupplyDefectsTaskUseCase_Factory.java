/*
 * Builds GetSupplyDefectsTaskUseCase objects from a SupplyDefectRepository, an ErrorInterceptor
 * and an Analytics value. Each value comes from its own provider, held in a final field set once
 * by the constructor. get() reads the three providers and passes their values through newInstance
 * to the use case constructor.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.SupplyDefectRepository;

import javax.inject.Provider;

public final class GetSupplyDefectsTaskUseCase_Factory implements Factory<GetSupplyDefectsTaskUseCase> {
  private final Provider<SupplyDefectRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public GetSupplyDefectsTaskUseCase_Factory(
      Provider<SupplyDefectRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetSupplyDefectsTaskUseCase get() {
    // Every call draws values from all three providers and constructs a new use case, so this
    // class caches nothing between calls.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static GetSupplyDefectsTaskUseCase_Factory create(
      Provider<SupplyDefectRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new GetSupplyDefectsTaskUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Takes ready values instead of providers, so a use case can be built without the provider
   * fields. The argument order must match the use case constructor.
   */
  public static GetSupplyDefectsTaskUseCase newInstance(SupplyDefectRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetSupplyDefectsTaskUseCase(repository, errorInterceptor, analytics);
  }
}
