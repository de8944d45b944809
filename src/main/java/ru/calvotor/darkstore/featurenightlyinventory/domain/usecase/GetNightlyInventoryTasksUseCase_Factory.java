package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featurenightlyinventory.domain.repository.NightlyInventoryRepository;

import provider.DateFormatProvider;

/**
 * Factory for the task list use case. The user shift dependency stays a provider, while the rest
 * are resolved per call.
 */
public final class GetNightlyInventoryTasksUseCase_Factory implements Factory<GetNightlyInventoryTasksUseCase> {
  private final DateFormatProvider userShiftProvider;

  private final DateFormatProvider nightlyInventoryRepositoryProvider;

  private final DateFormatProvider errorInterceptorProvider;

  private final DateFormatProvider analyticsProvider;

  public GetNightlyInventoryTasksUseCase_Factory(DateFormatProvider userShiftProvider,
      DateFormatProvider nightlyInventoryRepositoryProvider,
      DateFormatProvider errorInterceptorProvider, DateFormatProvider analyticsProvider) {
    this.userShiftProvider = userShiftProvider;
    this.nightlyInventoryRepositoryProvider = nightlyInventoryRepositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetNightlyInventoryTasksUseCase get() {
    // userShiftProvider is passed as is. It is never called here, so the use case reads it only
    // when it needs it. The remaining three are resolved left to right and cast; a mismatch throws
    // ClassCastException.
    return newInstance(userShiftProvider, (NightlyInventoryRepository) nightlyInventoryRepositoryProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static GetNightlyInventoryTasksUseCase_Factory create(
      DateFormatProvider userShiftProvider,
      DateFormatProvider nightlyInventoryRepositoryProvider,
      DateFormatProvider errorInterceptorProvider, DateFormatProvider analyticsProvider) {
    return new GetNightlyInventoryTasksUseCase_Factory(userShiftProvider, nightlyInventoryRepositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static GetNightlyInventoryTasksUseCase newInstance(DateFormatProvider userShiftProvider,
      NightlyInventoryRepository nightlyInventoryRepository, ErrorInterceptor errorInterceptor,
      Analytics analytics) {
    // The constructor order is shift provider, repository, error interceptor, analytics. Error
    // interceptor precedes analytics, unlike the iteration factories.
    return new GetNightlyInventoryTasksUseCase(userShiftProvider, nightlyInventoryRepository, errorInterceptor, analytics);
  }
}
