/*
 * Provides PostWriteOffProductPieceUseCase objects to Dagger, assembled from a write-off
 * repository, an error interceptor and analytics. The constructor keeps the three providers. get
 * asks each provider once per call, left to right, and forwards the values to newInstance, which
 * calls the constructor, so each call returns a new use case.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository;

import javax.inject.Provider;

public final class PostWriteOffProductPieceUseCase_Factory implements Factory {
  private final Provider repositoryProvider;
  private final Provider errorInterceptorProvider;
  private final Provider analyticsProvider;

  public PostWriteOffProductPieceUseCase_Factory(Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * All parameters are Provider, so their order is checked only by position: repository,
   * error interceptor, analytics.
   */
  public static PostWriteOffProductPieceUseCase_Factory create(
      Provider repositoryProvider, Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    return new PostWriteOffProductPieceUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Static path for callers that already hold the resolved dependencies; it skips the providers
   * entirely.
   */
  public static PostWriteOffProductPieceUseCase newInstance(WriteOffRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostWriteOffProductPieceUseCase(repository, errorInterceptor, analytics);
  }

  @Override
  public PostWriteOffProductPieceUseCase get() {
    // The casts are unchecked against the raw Provider type, and a null result passes through to
    // the constructor.
    return newInstance((WriteOffRepository) repositoryProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
