/*
 * Builds EditNightlyInventoryProductDiscrepancyUseCase objects for Dagger from providers of the
 * nightly inventory repository, analytics and the error interceptor. The factory keeps the three
 * providers untouched until get(), which resolves each once and hands the objects to newInstance.
 * newInstance is static and calls the use case constructor directly, so it works wherever the
 * three objects are already at hand.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featurenightlyinventory.domain.repository.NightlyInventoryRepository;

import javax.inject.Provider;

public final class EditNightlyInventoryProductDiscrepancyUseCase_Factory implements Factory<EditNightlyInventoryProductDiscrepancyUseCase> {
  private final Provider<NightlyInventoryRepository> nightlyInventoryRepoProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  public EditNightlyInventoryProductDiscrepancyUseCase_Factory(
      Provider<NightlyInventoryRepository> nightlyInventoryRepoProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    this.nightlyInventoryRepoProvider = nightlyInventoryRepoProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  @Override
  public EditNightlyInventoryProductDiscrepancyUseCase get() {
    // Unlike the add and edit product factories, the order here is repository, analytics, error
    // interceptor; the constructor expects that order, so keep both sides aligned when changing
    // either.
    return newInstance(nightlyInventoryRepoProvider.get(), analyticsProvider.get(), errorInterceptorProvider.get());
  }

  public static EditNightlyInventoryProductDiscrepancyUseCase_Factory create(
      Provider<NightlyInventoryRepository> nightlyInventoryRepoProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    return new EditNightlyInventoryProductDiscrepancyUseCase_Factory(nightlyInventoryRepoProvider, analyticsProvider, errorInterceptorProvider);
  }

  public static EditNightlyInventoryProductDiscrepancyUseCase newInstance(
      NightlyInventoryRepository nightlyInventoryRepo, Analytics analytics,
      ErrorInterceptor errorInterceptor) {
    return new EditNightlyInventoryProductDiscrepancyUseCase(nightlyInventoryRepo, analytics, errorInterceptor);
  }
}
