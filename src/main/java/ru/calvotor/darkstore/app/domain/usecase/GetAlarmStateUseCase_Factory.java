package ru.calvotor.darkstore.app.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.app.data.source.AlarmRepository;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;

import w3.a_2;

/**
 * Each get() builds a new GetAlarmStateUseCase; the repository, analytics and error interceptor
 * come from providers fetched left to right.
 */
public final class GetAlarmStateUseCase_Factory implements Factory<GetAlarmStateUseCase> {
  private final a_2 alarmRepositoryProvider;

  private final a_2 analyticsProvider;

  private final a_2 errorInterceptorProvider;

  public GetAlarmStateUseCase_Factory(a_2 alarmRepositoryProvider,
      a_2 analyticsProvider,
      a_2 errorInterceptorProvider) {
    this.alarmRepositoryProvider = alarmRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  @Override
  public GetAlarmStateUseCase get() {
    // The three providers are the same declared type, so passing them to create() in the wrong
    // order compiles and fails here with ClassCastException.
    return newInstance((AlarmRepository) alarmRepositoryProvider.get(),
        (Analytics) analyticsProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get());
  }

  public static GetAlarmStateUseCase_Factory create(
      a_2 alarmRepositoryProvider, a_2 analyticsProvider,
      a_2 errorInterceptorProvider) {
    return new GetAlarmStateUseCase_Factory(alarmRepositoryProvider, analyticsProvider, errorInterceptorProvider);
  }

  public static GetAlarmStateUseCase newInstance(AlarmRepository alarmRepository,
      Analytics analytics, ErrorInterceptor errorInterceptor) {
    return new GetAlarmStateUseCase(alarmRepository, analytics, errorInterceptor);
  }
}
