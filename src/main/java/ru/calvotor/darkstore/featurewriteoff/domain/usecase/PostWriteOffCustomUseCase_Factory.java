/*
 * Creates PostWriteOffCustomUseCase objects from a write-off repository, an error interceptor and
 * analytics supplied as Dagger providers. get draws one value from each provider per call and
 * passes them through newInstance, so no instance is reused here.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository;

import javax.inject.Provider;

public final class PostWriteOffCustomUseCase_Factory implements Factory {
  private final Provider repositoryProvider;
  private final Provider errorInterceptorProvider;
  private final Provider analyticsProvider;

  public PostWriteOffCustomUseCase_Factory(Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Returns a fresh factory per call. The three raw Provider arguments are told apart only by
   * position: repository, error interceptor, analytics.
   */
  public static PostWriteOffCustomUseCase_Factory create(Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new PostWriteOffCustomUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static PostWriteOffCustomUseCase newInstance(WriteOffRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostWriteOffCustomUseCase(repository, errorInterceptor, analytics);
  }

  @Override
  public PostWriteOffCustomUseCase get() {
    // A provider that throws stops the remaining lookups, and no use case is created.
    return newInstance((WriteOffRepository) repositoryProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
