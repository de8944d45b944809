/*
 * Builds PostWriteOffTaskStartUseCase objects for Dagger from three dependencies: a
 * WriteOffRepository, an ErrorInterceptor and Analytics. The factory holds one provider per
 * dependency. Each get() call reads all three providers and passes the results to newInstance,
 * which calls the use case constructor with them in that order.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository;

import javax.inject.Provider;

public final class PostWriteOffTaskStartUseCase_Factory implements Factory {
  private final Provider repositoryProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  /**
   * The providers are only stored here and are not read until get() runs, so building the factory
   * does not create any dependency.
   */
  public PostWriteOffTaskStartUseCase_Factory(Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static PostWriteOffTaskStartUseCase_Factory create(Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new PostWriteOffTaskStartUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Skips the providers so a caller with ready values can build the use case directly; the
   * arguments follow the constructor's order of repository, error interceptor, analytics.
   */
  public static PostWriteOffTaskStartUseCase newInstance(WriteOffRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostWriteOffTaskStartUseCase(repository, errorInterceptor, analytics);
  }

  @Override
  public PostWriteOffTaskStartUseCase get() {
    // Each call asks every provider again, so two use cases share a dependency only if that
    // provider hands out the same instance.
    return newInstance((WriteOffRepository) repositoryProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
