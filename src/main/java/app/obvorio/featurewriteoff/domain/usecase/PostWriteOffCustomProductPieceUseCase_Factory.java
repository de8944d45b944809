/*
 * Supplies PostWriteOffCustomProductPieceUseCase objects through dagger's Factory interface, built
 * from a write-off repository, an error interceptor and an analytics object. The providers are
 * stored when the factory is made and resolved only inside get(), which calls each provider once
 * per use case it builds.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository;

public final class PostWriteOffCustomProductPieceUseCase_Factory implements Factory<PostWriteOffCustomProductPieceUseCase> {
  private final Provider<WriteOffRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The fields only capture the providers and nothing is resolved yet, so building the factory
   * does not touch the dependencies themselves.
   */
  public PostWriteOffCustomProductPieceUseCase_Factory(
      Provider<WriteOffRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostWriteOffCustomProductPieceUseCase get() {
    return new PostWriteOffCustomProductPieceUseCase(repositoryProvider.get(), errorInterceptorProvider.get(),
        analyticsProvider.get());
  }

  /**
   * Returns the interface type so callers depend on Factory rather than on this class. It does the
   * same as calling the constructor directly.
   */
  public static Factory<PostWriteOffCustomProductPieceUseCase> create(
      Provider<WriteOffRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    return new PostWriteOffCustomProductPieceUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }
}
