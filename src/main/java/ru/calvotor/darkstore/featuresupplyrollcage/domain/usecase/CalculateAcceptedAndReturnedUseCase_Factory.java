/*
 * Builds CalculateAcceptedAndReturnedUseCase from analytics and an error interceptor, with no
 * repository involved. get() resolves both holders on every call and hands the results to
 * newInstance, which calls the constructor, so nothing is cached between calls.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;

import javax.inject.Provider;

public final class CalculateAcceptedAndReturnedUseCase_Factory implements Factory<CalculateAcceptedAndReturnedUseCase> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  public CalculateAcceptedAndReturnedUseCase_Factory(Provider<Analytics> analyticsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  @Override
  public CalculateAcceptedAndReturnedUseCase get() {
    // Analytics comes first here, the reverse of the interceptor-then-analytics order used by the
    // other use-case factories in this package; newInstance and the constructor take the same
    // order, so all three must change together.
    return newInstance(analyticsProvider.get(), errorInterceptorProvider.get());
  }

  public static CalculateAcceptedAndReturnedUseCase_Factory create(
      Provider<Analytics> analyticsProvider, Provider<ErrorInterceptor> errorInterceptorProvider) {
    return new CalculateAcceptedAndReturnedUseCase_Factory(analyticsProvider, errorInterceptorProvider);
  }

  public static CalculateAcceptedAndReturnedUseCase newInstance(Analytics analytics,
      ErrorInterceptor errorInterceptor) {
    return new CalculateAcceptedAndReturnedUseCase(analytics, errorInterceptor);
  }
}
