/*
 * Supplies PostWriteOffFrovProductPieceUseCase objects through dagger's Factory interface from the
 * same three dependencies as the other write-off use cases: repository, error interceptor and
 * analytics. Nothing is resolved until get(), which builds a new use case each time.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository;

public final class PostWriteOffFrovProductPieceUseCase_Factory implements Factory<PostWriteOffFrovProductPieceUseCase> {
  /**
   * All three providers are final and set once in the constructor, so one factory always draws
   * from the same sources.
   */
  private final Provider<WriteOffRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostWriteOffFrovProductPieceUseCase_Factory(Provider<WriteOffRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostWriteOffFrovProductPieceUseCase get() {
    return new PostWriteOffFrovProductPieceUseCase(repositoryProvider.get(), errorInterceptorProvider.get(),
        analyticsProvider.get());
  }

  public static Factory<PostWriteOffFrovProductPieceUseCase> create(
      Provider<WriteOffRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    // Does the same as the public constructor but returns the result as a Factory, so callers need
    // not name this class.
    return new PostWriteOffFrovProductPieceUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }
}
