/*
 * Supplies PostWriteOffCancelTaskUseCase objects for Dagger, built from a write-off repository, an
 * error interceptor and analytics. get resolves the three providers in field order and hands the
 * values to newInstance. The factory holds only providers, so every get call yields a new use
 * case.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository;

import javax.inject.Provider;

public final class PostWriteOffCancelTaskUseCase_Factory implements Factory {
  private final Provider repositoryProvider;
  private final Provider errorInterceptorProvider;
  private final Provider analyticsProvider;

  public PostWriteOffCancelTaskUseCase_Factory(Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Every argument is a Provider, so order is enforced only by position: repository,
   * error interceptor, analytics.
   */
  public static PostWriteOffCancelTaskUseCase_Factory create(
      Provider repositoryProvider, Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    return new PostWriteOffCancelTaskUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Static wrapper around the constructor for callers that already hold the three dependencies; it
   * never touches the providers.
   */
  public static PostWriteOffCancelTaskUseCase newInstance(WriteOffRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostWriteOffCancelTaskUseCase(repository, errorInterceptor, analytics);
  }

  @Override
  public PostWriteOffCancelTaskUseCase get() {
    // Each raw provider value is cast here, so a provider of the wrong type fails on this line.
    return newInstance((WriteOffRepository) repositoryProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
