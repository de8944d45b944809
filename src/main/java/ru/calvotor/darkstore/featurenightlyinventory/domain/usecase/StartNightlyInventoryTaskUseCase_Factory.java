package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featurenightlyinventory.domain.repository.NightlyInventoryRepository;

import provider.DateFormatProvider;

/**
 * Factory for the start-task use case. It stores providers only, so each get() yields a new use
 * case.
 */
public final class StartNightlyInventoryTaskUseCase_Factory implements Factory<StartNightlyInventoryTaskUseCase> {
  private final DateFormatProvider repositoryProvider;

  private final DateFormatProvider errorInterceptorProvider;

  private final DateFormatProvider analyticsProvider;

  public StartNightlyInventoryTaskUseCase_Factory(DateFormatProvider repositoryProvider,
      DateFormatProvider errorInterceptorProvider, DateFormatProvider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public StartNightlyInventoryTaskUseCase get() {
    // Resolved in argument order and cast. A wrongly typed binding fails here, not at create().
    return newInstance((NightlyInventoryRepository) repositoryProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static StartNightlyInventoryTaskUseCase_Factory create(
      DateFormatProvider repositoryProvider, DateFormatProvider errorInterceptorProvider,
      DateFormatProvider analyticsProvider) {
    return new StartNightlyInventoryTaskUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Error interceptor comes before analytics, unlike the iteration factories, where analytics
   * comes first.
   */
  public static StartNightlyInventoryTaskUseCase newInstance(NightlyInventoryRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new StartNightlyInventoryTaskUseCase(repository, errorInterceptor, analytics);
  }
}
