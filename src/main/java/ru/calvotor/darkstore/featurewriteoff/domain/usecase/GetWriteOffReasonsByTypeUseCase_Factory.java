/*
 * Builds GetWriteOffReasonsByTypeUseCase objects for Dagger from a write-off repository, an error
 * interceptor and analytics. The constructor stores the three providers, and each get fetches one
 * value from every provider and passes them to newInstance, so every call returns a new use case.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository;

import javax.inject.Provider;

public final class GetWriteOffReasonsByTypeUseCase_Factory implements Factory {
  private final Provider repositoryProvider;
  private final Provider errorInterceptorProvider;
  private final Provider analyticsProvider;

  public GetWriteOffReasonsByTypeUseCase_Factory(Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The three arguments are all Provider, so order is checked only by position:
   * repository, error interceptor, analytics.
   */
  public static GetWriteOffReasonsByTypeUseCase_Factory create(
      Provider repositoryProvider, Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    return new GetWriteOffReasonsByTypeUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Static constructor wrapper that bypasses the providers; it takes the dependencies already
   * resolved, in the same order get supplies them.
   */
  public static GetWriteOffReasonsByTypeUseCase newInstance(WriteOffRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetWriteOffReasonsByTypeUseCase(repository, errorInterceptor, analytics);
  }

  @Override
  public GetWriteOffReasonsByTypeUseCase get() {
    // The casts are unchecked because the providers are raw, and a null result reaches the
    // constructor unchanged.
    return newInstance((WriteOffRepository) repositoryProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
