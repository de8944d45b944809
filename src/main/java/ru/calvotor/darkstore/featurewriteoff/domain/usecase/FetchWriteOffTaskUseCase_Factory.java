package ru.calvotor.darkstore.featurewriteoff.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository;

import provider.DependencyProvider;

/**
 * Dagger factory for FetchWriteOffTaskUseCase. It keeps the providers unresolved, so no dependency
 * is created until get runs.
 */
public final class FetchWriteOffTaskUseCase_Factory implements Factory {
  private final DependencyProvider repositoryProvider;
  private final DependencyProvider errorInterceptorProvider;
  private final DependencyProvider analyticsProvider;

  public FetchWriteOffTaskUseCase_Factory(DependencyProvider repositoryProvider,
      DependencyProvider errorInterceptorProvider, DependencyProvider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static FetchWriteOffTaskUseCase_Factory create(DependencyProvider repositoryProvider,
      DependencyProvider errorInterceptorProvider, DependencyProvider analyticsProvider) {
    return new FetchWriteOffTaskUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static FetchWriteOffTaskUseCase newInstance(WriteOffRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new FetchWriteOffTaskUseCase(repository, errorInterceptor, analytics);
  }

  @Override
  public FetchWriteOffTaskUseCase get() {
    // Each call pulls fresh values from all three providers and builds a new use case. A provider
    // bound to the wrong type fails here with ClassCastException.
    return newInstance((WriteOffRepository) repositoryProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
