/*
 * Supplies GetWriteOffReasonsUseCase objects through dagger's Factory interface. The constructor
 * or create() only stores three providers. Each later get() call asks every provider for one value
 * and hands the three to a new use case.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository;

public final class GetWriteOffReasonsUseCase_Factory implements Factory<GetWriteOffReasonsUseCase> {
  private final Provider<WriteOffRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * No provider is called or checked for null here, so a bad provider shows up only on the first
   * get().
   */
  public GetWriteOffReasonsUseCase_Factory(Provider<WriteOffRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetWriteOffReasonsUseCase get() {
    // Each call builds a fresh use case. The arguments follow the constructor order: repository,
    // error interceptor, analytics.
    return new GetWriteOffReasonsUseCase(repositoryProvider.get(), errorInterceptorProvider.get(),
        analyticsProvider.get());
  }

  public static Factory<GetWriteOffReasonsUseCase> create(
      Provider<WriteOffRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    return new GetWriteOffReasonsUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }
}
