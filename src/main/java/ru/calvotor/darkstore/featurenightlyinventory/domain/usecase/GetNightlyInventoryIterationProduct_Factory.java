/*
 * Supplies Dagger with GetNightlyInventoryIterationProduct objects, wiring in a
 * NightlyInventoryRepository, Analytics and ErrorInterceptor. create only wraps the constructor.
 * The providers are stored and resolved afresh on every get call, which passes the resolved values
 * to newInstance and so builds a new use case each time.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featurenightlyinventory.domain.repository.NightlyInventoryRepository;

import javax.inject.Provider;

public final class GetNightlyInventoryIterationProduct_Factory implements Factory<GetNightlyInventoryIterationProduct> {
  private final Provider nightlyInventoryRepoProvider;

  private final Provider analyticsProvider;

  private final Provider errorInterceptorProvider;

  public GetNightlyInventoryIterationProduct_Factory(
      Provider nightlyInventoryRepoProvider, Provider analyticsProvider,
      Provider errorInterceptorProvider) {
    this.nightlyInventoryRepoProvider = nightlyInventoryRepoProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  @Override
  public GetNightlyInventoryIterationProduct get() {
    return newInstance((NightlyInventoryRepository) nightlyInventoryRepoProvider.get(), (Analytics) analyticsProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get());
  }

  /**
   * No provider is checked here, so a null one surfaces only later, as a NullPointerException from
   * get.
   */
  public static GetNightlyInventoryIterationProduct_Factory create(
      Provider nightlyInventoryRepoProvider, Provider analyticsProvider,
      Provider errorInterceptorProvider) {
    return new GetNightlyInventoryIterationProduct_Factory(nightlyInventoryRepoProvider, analyticsProvider, errorInterceptorProvider);
  }

  /**
   * Argument order is repository, analytics, error interceptor, matching the use case constructor.
   * Being public and static, it can also build the use case without a factory instance.
   */
  public static GetNightlyInventoryIterationProduct newInstance(
      NightlyInventoryRepository nightlyInventoryRepo, Analytics analytics,
      ErrorInterceptor errorInterceptor) {
    return new GetNightlyInventoryIterationProduct(nightlyInventoryRepo, analytics, errorInterceptor);
  }
}
