/*
 * Builds FinishNightlyInventoryIterationUseCase objects for Dagger from providers of the nightly
 * inventory repository, analytics and the error interceptor. Nothing is resolved when the factory
 * is created. get() fetches one object from each provider per call and passes them to newInstance,
 * which calls the use case constructor directly.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featurenightlyinventory.domain.repository.NightlyInventoryRepository;

import javax.inject.Provider;

public final class FinishNightlyInventoryIterationUseCase_Factory implements Factory<FinishNightlyInventoryIterationUseCase> {
  private final Provider<NightlyInventoryRepository> nightlyInventoryRepoProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  public FinishNightlyInventoryIterationUseCase_Factory(
      Provider<NightlyInventoryRepository> nightlyInventoryRepoProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    this.nightlyInventoryRepoProvider = nightlyInventoryRepoProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  @Override
  public FinishNightlyInventoryIterationUseCase get() {
    // Resolution order is repository, analytics, error interceptor, matching the constructor; each
    // call yields a distinct use case, while whether its dependencies are shared or fresh depends
    // on their providers.
    return newInstance(nightlyInventoryRepoProvider.get(), analyticsProvider.get(), errorInterceptorProvider.get());
  }

  public static FinishNightlyInventoryIterationUseCase_Factory create(
      Provider<NightlyInventoryRepository> nightlyInventoryRepoProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    return new FinishNightlyInventoryIterationUseCase_Factory(nightlyInventoryRepoProvider, analyticsProvider, errorInterceptorProvider);
  }

  /**
   * Static path for code that already holds the three dependencies and needs no provider.
   */
  public static FinishNightlyInventoryIterationUseCase newInstance(
      NightlyInventoryRepository nightlyInventoryRepo, Analytics analytics,
      ErrorInterceptor errorInterceptor) {
    return new FinishNightlyInventoryIterationUseCase(nightlyInventoryRepo, analytics, errorInterceptor);
  }
}
