/*
 * Supplies PostWriteOffTaskFinishUseCase objects to Dagger from a write-off repository, an error
 * interceptor and analytics. create wraps the providers in a new factory. Each get then resolves
 * them once, left to right, and passes the values to newInstance, so repeated get calls yield
 * separate use cases.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository;

import javax.inject.Provider;

public final class PostWriteOffTaskFinishUseCase_Factory implements Factory {
  private final Provider repositoryProvider;
  private final Provider errorInterceptorProvider;
  private final Provider analyticsProvider;

  public PostWriteOffTaskFinishUseCase_Factory(Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * All arguments are Provider, so only position ties them to the repository, error
   * interceptor and analytics.
   */
  public static PostWriteOffTaskFinishUseCase_Factory create(
      Provider repositoryProvider, Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    return new PostWriteOffTaskFinishUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Static wrapper that calls the constructor with already resolved dependencies and skips the
   * providers.
   */
  public static PostWriteOffTaskFinishUseCase newInstance(WriteOffRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostWriteOffTaskFinishUseCase(repository, errorInterceptor, analytics);
  }

  @Override
  public PostWriteOffTaskFinishUseCase get() {
    // Each value is cast from a raw Provider, so a provider of the wrong type fails here with
    // ClassCastException.
    return newInstance((WriteOffRepository) repositoryProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
