/*
 * Builds FetchWriteOffTaskUseCase objects from three Dagger providers. create wraps the providers
 * in a factory, and get pulls one value from each and passes them to newInstance, which calls the
 * constructor. The factory keeps no built instance, so every get yields a new use case.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository;

import javax.inject.Provider;

public final class FetchWriteOffTaskUseCase_Factory implements Factory {
  private final Provider repositoryProvider;
  private final Provider errorInterceptorProvider;
  private final Provider analyticsProvider;

  public FetchWriteOffTaskUseCase_Factory(Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Returns a new factory on each call. The three arguments are all raw Provider, so their
   * positions must match repository, error interceptor, analytics.
   */
  public static FetchWriteOffTaskUseCase_Factory create(Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new FetchWriteOffTaskUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static FetchWriteOffTaskUseCase newInstance(WriteOffRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new FetchWriteOffTaskUseCase(repository, errorInterceptor, analytics);
  }

  @Override
  public FetchWriteOffTaskUseCase get() {
    return newInstance((WriteOffRepository) repositoryProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
