/*
 * Supplies PostWriteOffCustomProductWeightUseCase objects through dagger's Factory interface. It
 * holds three providers and, on every get(), asks each for a value and passes the three to a newly
 * constructed use case, so no use case instance is cached here.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository;

public final class PostWriteOffCustomProductWeightUseCase_Factory implements Factory<PostWriteOffCustomProductWeightUseCase> {
  private final Provider<WriteOffRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostWriteOffCustomProductWeightUseCase_Factory(
      Provider<WriteOffRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostWriteOffCustomProductWeightUseCase get() {
    // The provider calls run left to right: repository first, then error interceptor, then
    // analytics. An exception from any of them stops construction.
    return new PostWriteOffCustomProductWeightUseCase(repositoryProvider.get(), errorInterceptorProvider.get(),
        analyticsProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory.
   */
  public static Factory<PostWriteOffCustomProductWeightUseCase> create(
      Provider<WriteOffRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    return new PostWriteOffCustomProductWeightUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }
}
