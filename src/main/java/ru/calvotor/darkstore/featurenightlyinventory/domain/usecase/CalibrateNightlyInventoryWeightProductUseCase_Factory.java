/*
 * Builds CalibrateNightlyInventoryWeightProductUseCase objects for Dagger from providers of the
 * nightly inventory repository, the error interceptor and analytics. The constructor only stores
 * the providers, and nothing is resolved until get(). get() fetches one object from each provider
 * and passes them to newInstance, which calls the use case constructor. create() is the static
 * entry point that wraps the providers in a new factory.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featurenightlyinventory.domain.repository.NightlyInventoryRepository;

import javax.inject.Provider;

public final class CalibrateNightlyInventoryWeightProductUseCase_Factory implements Factory<CalibrateNightlyInventoryWeightProductUseCase> {
  private final Provider<NightlyInventoryRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public CalibrateNightlyInventoryWeightProductUseCase_Factory(
      Provider<NightlyInventoryRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CalibrateNightlyInventoryWeightProductUseCase get() {
    // Arguments go in repository, error interceptor, analytics order, matching newInstance; the
    // three types differ, so swapping them would not compile.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static CalibrateNightlyInventoryWeightProductUseCase_Factory create(
      Provider<NightlyInventoryRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new CalibrateNightlyInventoryWeightProductUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static CalibrateNightlyInventoryWeightProductUseCase newInstance(
      NightlyInventoryRepository repository, ErrorInterceptor errorInterceptor,
      Analytics analytics) {
    return new CalibrateNightlyInventoryWeightProductUseCase(repository, errorInterceptor, analytics);
  }
}
