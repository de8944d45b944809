/*
 * Creates GetAlarmStateUseCase objects from an alarm repository, an analytics sink and an error
 * interceptor. create() or the constructor stores the three providers. Each get() pulls one value
 * from each provider, casts it and builds a fresh use case through newInstance.
 */
package ru.calvotor.darkstore.app.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.app.data.source.AlarmRepository;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;

import javax.inject.Provider;

public final class GetAlarmStateUseCase_Factory implements Factory<GetAlarmStateUseCase> {
  private final Provider alarmRepositoryProvider;

  private final Provider analyticsProvider;

  private final Provider errorInterceptorProvider;

  public GetAlarmStateUseCase_Factory(Provider alarmRepositoryProvider,
      Provider analyticsProvider,
      Provider errorInterceptorProvider) {
    this.alarmRepositoryProvider = alarmRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  /**
   * Nothing is cached here, so two get() calls give two distinct use cases. Whether they share one
   * repository depends on what alarmRepositoryProvider returns.
   */
  @Override
  public GetAlarmStateUseCase get() {
    return newInstance((AlarmRepository) alarmRepositoryProvider.get(),
        (Analytics) analyticsProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get());
  }

  public static GetAlarmStateUseCase_Factory create(
      Provider alarmRepositoryProvider, Provider analyticsProvider,
      Provider errorInterceptorProvider) {
    return new GetAlarmStateUseCase_Factory(alarmRepositoryProvider, analyticsProvider, errorInterceptorProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold all three dependencies.
   */
  public static GetAlarmStateUseCase newInstance(AlarmRepository alarmRepository,
      Analytics analytics, ErrorInterceptor errorInterceptor) {
    return new GetAlarmStateUseCase(alarmRepository, analytics, errorInterceptor);
  }
}
