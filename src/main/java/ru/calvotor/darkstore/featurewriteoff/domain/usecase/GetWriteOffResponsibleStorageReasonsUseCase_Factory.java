/*
 * Supplies GetWriteOffResponsibleStorageReasonsUseCase objects to Dagger, wired from a write-off
 * repository, an error interceptor and analytics. Control runs through create, then through get on
 * each request: get resolves the three providers left to right and hands the values to
 * newInstance, which calls the constructor. The factory caches nothing, so two get calls give two
 * distinct use cases.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository;

import javax.inject.Provider;

public final class GetWriteOffResponsibleStorageReasonsUseCase_Factory implements Factory {
  /**
   * These are raw Provider fields, so their element types are checked only by the casts in get.
   */
  private final Provider repositoryProvider;
  private final Provider errorInterceptorProvider;
  private final Provider analyticsProvider;

  public GetWriteOffResponsibleStorageReasonsUseCase_Factory(
      Provider repositoryProvider, Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * All three parameters are Provider, so a swapped order compiles and fails only later.
   * Keep repository, error interceptor, analytics.
   */
  public static GetWriteOffResponsibleStorageReasonsUseCase_Factory create(
      Provider repositoryProvider, Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    return new GetWriteOffResponsibleStorageReasonsUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static GetWriteOffResponsibleStorageReasonsUseCase newInstance(
      WriteOffRepository repository, ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetWriteOffResponsibleStorageReasonsUseCase(repository, errorInterceptor, analytics);
  }

  @Override
  public GetWriteOffResponsibleStorageReasonsUseCase get() {
    // If a provider throws, the providers after it are not asked and no use case is created.
    return newInstance((WriteOffRepository) repositoryProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
