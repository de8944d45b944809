package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;

import w3.a_2;

/**
 * Unlike most sibling factories, this one takes analytics first and the error interceptor second,
 * and it takes no repository. The constructor expects the same order.
 */
public final class CalculateAcceptedAndReturnedUseCase_Factory implements Factory<CalculateAcceptedAndReturnedUseCase> {
  private final a_2<Analytics> analyticsProvider;

  private final a_2<ErrorInterceptor> errorInterceptorProvider;

  public CalculateAcceptedAndReturnedUseCase_Factory(a_2<Analytics> analyticsProvider,
      a_2<ErrorInterceptor> errorInterceptorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  @Override
  public CalculateAcceptedAndReturnedUseCase get() {
    // Each call builds a new use case from the values both holders give at that moment.
    return newInstance(analyticsProvider.get(), errorInterceptorProvider.get());
  }

  public static CalculateAcceptedAndReturnedUseCase_Factory create(
      a_2<Analytics> analyticsProvider, a_2<ErrorInterceptor> errorInterceptorProvider) {
    return new CalculateAcceptedAndReturnedUseCase_Factory(analyticsProvider, errorInterceptorProvider);
  }

  public static CalculateAcceptedAndReturnedUseCase newInstance(Analytics analytics,
      ErrorInterceptor errorInterceptor) {
    return new CalculateAcceptedAndReturnedUseCase(analytics, errorInterceptor);
  }
}
