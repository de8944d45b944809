package ru.calvotor.darkstore.featurewriteoff.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository;

import provider.DependencyProvider;

/**
 * Dagger factory for PostWriteOffProductPieceUseCase. It stores providers, not instances, so
 * nothing is built before get.
 */
public final class PostWriteOffProductPieceUseCase_Factory implements Factory {
  private final DependencyProvider repositoryProvider;
  private final DependencyProvider errorInterceptorProvider;
  private final DependencyProvider analyticsProvider;

  public PostWriteOffProductPieceUseCase_Factory(DependencyProvider repositoryProvider,
      DependencyProvider errorInterceptorProvider, DependencyProvider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * All parameters are DependencyProvider, so their order is checked only by position: repository,
   * error interceptor, analytics.
   */
  public static PostWriteOffProductPieceUseCase_Factory create(
      DependencyProvider repositoryProvider, DependencyProvider errorInterceptorProvider,
      DependencyProvider analyticsProvider) {
    return new PostWriteOffProductPieceUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static PostWriteOffProductPieceUseCase newInstance(WriteOffRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostWriteOffProductPieceUseCase(repository, errorInterceptor, analytics);
  }

  @Override
  public PostWriteOffProductPieceUseCase get() {
    // No caching at this level: each call resolves all three providers and constructs a new use
    // case. A provider of the wrong type throws ClassCastException here.
    return newInstance((WriteOffRepository) repositoryProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
