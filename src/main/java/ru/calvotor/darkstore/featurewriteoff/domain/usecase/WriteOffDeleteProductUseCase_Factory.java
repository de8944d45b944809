/*
 * Builds WriteOffDeleteProductUseCase objects for Dagger. A factory keeps three providers:
 * repository, error interceptor and analytics. Each get() fetches one value from each provider and
 * passes the three values to newInstance, which is a thin wrapper over the use case constructor.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository;

import javax.inject.Provider;

public final class WriteOffDeleteProductUseCase_Factory implements Factory {
  private final Provider repositoryProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public WriteOffDeleteProductUseCase_Factory(Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each call wraps the same three providers in a new factory, so factories created from equal
   * inputs behave alike but are distinct objects.
   */
  public static WriteOffDeleteProductUseCase_Factory create(Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new WriteOffDeleteProductUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * This is a direct route for callers that already hold the dependencies; no provider is
   * consulted.
   */
  public static WriteOffDeleteProductUseCase newInstance(WriteOffRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new WriteOffDeleteProductUseCase(repository, errorInterceptor, analytics);
  }

  @Override
  public WriteOffDeleteProductUseCase get() {
    // This runs once per requested use case, and each call produces a new
    // WriteOffDeleteProductUseCase with freshly fetched dependencies.
    return newInstance((WriteOffRepository) repositoryProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
