/*
 * Supplies Dagger with GetNightlyInventoryTasksUseCase objects. The repository, error interceptor
 * and analytics providers are resolved on every get call. userShiftProvider is handed over as the
 * Provider itself, so no user shift value is produced while the use case is built. Each get calls
 * newInstance and yields a new use case.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featurenightlyinventory.domain.repository.NightlyInventoryRepository;

import javax.inject.Provider;

public final class GetNightlyInventoryTasksUseCase_Factory implements Factory<GetNightlyInventoryTasksUseCase> {
  /**
   * Passed on unresolved, and since it is a raw Provider, the type of its value is checked nowhere
   * in this factory.
   */
  private final Provider userShiftProvider;

  private final Provider nightlyInventoryRepositoryProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public GetNightlyInventoryTasksUseCase_Factory(Provider userShiftProvider,
      Provider nightlyInventoryRepositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.userShiftProvider = userShiftProvider;
    this.nightlyInventoryRepositoryProvider = nightlyInventoryRepositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Resolution order follows the arguments: repository, error interceptor, analytics. An exception
   * from any of them propagates and no use case is created.
   */
  @Override
  public GetNightlyInventoryTasksUseCase get() {
    return newInstance(userShiftProvider, (NightlyInventoryRepository) nightlyInventoryRepositoryProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static GetNightlyInventoryTasksUseCase_Factory create(
      Provider userShiftProvider,
      Provider nightlyInventoryRepositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new GetNightlyInventoryTasksUseCase_Factory(userShiftProvider, nightlyInventoryRepositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static GetNightlyInventoryTasksUseCase newInstance(Provider userShiftProvider,
      NightlyInventoryRepository nightlyInventoryRepository, ErrorInterceptor errorInterceptor,
      Analytics analytics) {
    return new GetNightlyInventoryTasksUseCase(userShiftProvider, nightlyInventoryRepository, errorInterceptor, analytics);
  }
}
