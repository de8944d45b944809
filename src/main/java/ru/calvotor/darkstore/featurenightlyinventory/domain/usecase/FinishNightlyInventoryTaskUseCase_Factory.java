/*
 * Builds FinishNightlyInventoryTaskUseCase objects for Dagger from providers of the nightly
 * inventory repository, analytics and the error interceptor. The constructor and create() only
 * keep the providers. Each get() resolves all three and hands them to newInstance, so one use case
 * is made per call.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featurenightlyinventory.domain.repository.NightlyInventoryRepository;

import javax.inject.Provider;

public final class FinishNightlyInventoryTaskUseCase_Factory implements Factory<FinishNightlyInventoryTaskUseCase> {
  private final Provider<NightlyInventoryRepository> nightlyInventoryRepoProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  public FinishNightlyInventoryTaskUseCase_Factory(
      Provider<NightlyInventoryRepository> nightlyInventoryRepoProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    this.nightlyInventoryRepoProvider = nightlyInventoryRepoProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  @Override
  public FinishNightlyInventoryTaskUseCase get() {
    // Arguments run repository, analytics, error interceptor, the order this use case's
    // constructor takes. This differs from the fetch and edit product factories, so check the
    // order when copying between them.
    return newInstance(nightlyInventoryRepoProvider.get(), analyticsProvider.get(), errorInterceptorProvider.get());
  }

  public static FinishNightlyInventoryTaskUseCase_Factory create(
      Provider<NightlyInventoryRepository> nightlyInventoryRepoProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    return new FinishNightlyInventoryTaskUseCase_Factory(nightlyInventoryRepoProvider, analyticsProvider, errorInterceptorProvider);
  }

  /**
   * Needs no factory; any caller holding the three objects can build the use case directly.
   */
  public static FinishNightlyInventoryTaskUseCase newInstance(
      NightlyInventoryRepository nightlyInventoryRepo, Analytics analytics,
      ErrorInterceptor errorInterceptor) {
    return new FinishNightlyInventoryTaskUseCase(nightlyInventoryRepo, analytics, errorInterceptor);
  }
}
