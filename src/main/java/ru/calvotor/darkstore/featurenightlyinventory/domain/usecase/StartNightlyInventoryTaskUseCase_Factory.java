/*
 * Supplies Dagger with StartNightlyInventoryTaskUseCase objects built from a
 * NightlyInventoryRepository, an ErrorInterceptor and Analytics. The providers are stored at
 * construction and resolved on each get call. get passes the resolved values to newInstance and so
 * creates a new use case every time.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featurenightlyinventory.domain.repository.NightlyInventoryRepository;

import javax.inject.Provider;

public final class StartNightlyInventoryTaskUseCase_Factory implements Factory<StartNightlyInventoryTaskUseCase> {
  private final Provider repositoryProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public StartNightlyInventoryTaskUseCase_Factory(Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Order here is repository, error interceptor, analytics, matching newInstance and the use case
   * constructor. Because the providers are raw, swapping two of them would still compile and fail
   * only at the cast.
   */
  @Override
  public StartNightlyInventoryTaskUseCase get() {
    return newInstance((NightlyInventoryRepository) repositoryProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static StartNightlyInventoryTaskUseCase_Factory create(
      Provider repositoryProvider, Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    return new StartNightlyInventoryTaskUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static StartNightlyInventoryTaskUseCase newInstance(NightlyInventoryRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new StartNightlyInventoryTaskUseCase(repository, errorInterceptor, analytics);
  }
}
