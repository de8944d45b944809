/*
 * Supplies Dagger with GetNightlyInventoryIterationProductDiscrepancyUseCase objects built from a
 * repository provider, an analytics provider and an error interceptor provider. The providers are
 * stored unresolved when the factory is constructed. Each get call resolves all three, casts them
 * and hands them to newInstance, which calls the use case constructor, so every call yields a new
 * object.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featurenightlyinventory.domain.repository.NightlyInventoryRepository;

import javax.inject.Provider;

public final class GetNightlyInventoryIterationProductDiscrepancyUseCase_Factory implements Factory<GetNightlyInventoryIterationProductDiscrepancyUseCase> {
  private final Provider nightlyInventoryRepoProvider;

  private final Provider analyticsProvider;

  private final Provider errorInterceptorProvider;

  public GetNightlyInventoryIterationProductDiscrepancyUseCase_Factory(
      Provider nightlyInventoryRepoProvider, Provider analyticsProvider,
      Provider errorInterceptorProvider) {
    this.nightlyInventoryRepoProvider = nightlyInventoryRepoProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  /**
   * Arguments are evaluated left to right: repository, then analytics, then error interceptor. If
   * a provider throws, the rest are not asked and no use case is built. Because the fields are raw
   * Provider, a wrongly typed binding compiles but fails here with ClassCastException.
   */
  @Override
  public GetNightlyInventoryIterationProductDiscrepancyUseCase get() {
    return newInstance((NightlyInventoryRepository) nightlyInventoryRepoProvider.get(), (Analytics) analyticsProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get());
  }

  public static GetNightlyInventoryIterationProductDiscrepancyUseCase_Factory create(
      Provider nightlyInventoryRepoProvider, Provider analyticsProvider,
      Provider errorInterceptorProvider) {
    return new GetNightlyInventoryIterationProductDiscrepancyUseCase_Factory(nightlyInventoryRepoProvider, analyticsProvider, errorInterceptorProvider);
  }

  public static GetNightlyInventoryIterationProductDiscrepancyUseCase newInstance(
      NightlyInventoryRepository nightlyInventoryRepo, Analytics analytics,
      ErrorInterceptor errorInterceptor) {
    return new GetNightlyInventoryIterationProductDiscrepancyUseCase(nightlyInventoryRepo, analytics, errorInterceptor);
  }
}
