/*
 * Builds GetNightlyInventoryDiscrepanciesUseCase objects for Dagger from providers of the nightly
 * inventory repository, analytics and the error interceptor. The providers are stored unresolved.
 * Each get() resolves them once and passes the objects to newInstance, which runs the constructor;
 * create() is the static way to make the factory.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featurenightlyinventory.domain.repository.NightlyInventoryRepository;

import javax.inject.Provider;

public final class GetNightlyInventoryDiscrepanciesUseCase_Factory implements Factory<GetNightlyInventoryDiscrepanciesUseCase> {
  private final Provider<NightlyInventoryRepository> nightlyInventoryRepoProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  /**
   * Only stores the three providers, so creating the factory triggers no dependency lookups.
   */
  public GetNightlyInventoryDiscrepanciesUseCase_Factory(
      Provider<NightlyInventoryRepository> nightlyInventoryRepoProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    this.nightlyInventoryRepoProvider = nightlyInventoryRepoProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  @Override
  public GetNightlyInventoryDiscrepanciesUseCase get() {
    // Resolved in repository, analytics, error interceptor order to match the constructor; a
    // failing provider stops the build and its exception reaches the caller.
    return newInstance(nightlyInventoryRepoProvider.get(), analyticsProvider.get(), errorInterceptorProvider.get());
  }

  public static GetNightlyInventoryDiscrepanciesUseCase_Factory create(
      Provider<NightlyInventoryRepository> nightlyInventoryRepoProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    return new GetNightlyInventoryDiscrepanciesUseCase_Factory(nightlyInventoryRepoProvider, analyticsProvider, errorInterceptorProvider);
  }

  /**
   * Static constructor call for code that already holds the three dependencies.
   */
  public static GetNightlyInventoryDiscrepanciesUseCase newInstance(
      NightlyInventoryRepository nightlyInventoryRepo, Analytics analytics,
      ErrorInterceptor errorInterceptor) {
    return new GetNightlyInventoryDiscrepanciesUseCase(nightlyInventoryRepo, analytics, errorInterceptor);
  }
}
