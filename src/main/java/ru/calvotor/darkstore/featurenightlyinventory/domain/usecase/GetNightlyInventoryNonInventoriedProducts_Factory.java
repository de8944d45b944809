/*
 * Supplies Dagger with GetNightlyInventoryNonInventoriedProducts objects that depend on a
 * NightlyInventoryRepository, Analytics and ErrorInterceptor. The three providers are kept as
 * final fields and nothing is resolved until get. Each get resolves them in argument order and
 * calls newInstance, giving a fresh use case per call.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featurenightlyinventory.domain.repository.NightlyInventoryRepository;

import javax.inject.Provider;

public final class GetNightlyInventoryNonInventoriedProducts_Factory implements Factory<GetNightlyInventoryNonInventoriedProducts> {
  /**
   * Held as a raw Provider, so the value's type is not checked until the cast to
   * NightlyInventoryRepository in get.
   */
  private final Provider nightlyInventoryRepoProvider;

  private final Provider analyticsProvider;

  private final Provider errorInterceptorProvider;

  public GetNightlyInventoryNonInventoriedProducts_Factory(
      Provider nightlyInventoryRepoProvider, Provider analyticsProvider,
      Provider errorInterceptorProvider) {
    this.nightlyInventoryRepoProvider = nightlyInventoryRepoProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  /**
   * An exception from any provider's get propagates unchanged, and the use case constructor is
   * then never reached.
   */
  @Override
  public GetNightlyInventoryNonInventoriedProducts get() {
    return newInstance((NightlyInventoryRepository) nightlyInventoryRepoProvider.get(), (Analytics) analyticsProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get());
  }

  public static GetNightlyInventoryNonInventoriedProducts_Factory create(
      Provider nightlyInventoryRepoProvider, Provider analyticsProvider,
      Provider errorInterceptorProvider) {
    return new GetNightlyInventoryNonInventoriedProducts_Factory(nightlyInventoryRepoProvider, analyticsProvider, errorInterceptorProvider);
  }

  public static GetNightlyInventoryNonInventoriedProducts newInstance(
      NightlyInventoryRepository nightlyInventoryRepo, Analytics analytics,
      ErrorInterceptor errorInterceptor) {
    return new GetNightlyInventoryNonInventoriedProducts(nightlyInventoryRepo, analytics, errorInterceptor);
  }
}
