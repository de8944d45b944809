/*
 * Builds GetDefectReasonsUseCase objects through Dagger's Factory interface. A
 * DictionariesDefectRepository provider, an ErrorInterceptor provider and an Analytics provider
 * are fixed at construction. Each get() call takes one value from each provider and hands them to
 * newInstance, which calls the use case constructor.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.DictionariesDefectRepository;

import javax.inject.Provider;

public final class GetDefectReasonsUseCase_Factory implements Factory<GetDefectReasonsUseCase> {
  private final Provider<DictionariesDefectRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * No provider is checked for null here. A null one fails with a NullPointerException only when
   * get() calls it.
   */
  public GetDefectReasonsUseCase_Factory(
      Provider<DictionariesDefectRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetDefectReasonsUseCase get() {
    // Java evaluates the arguments left to right, so the repository provider is asked first, then
    // the error interceptor, then analytics. A new use case object comes back on every call.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static GetDefectReasonsUseCase_Factory create(
      Provider<DictionariesDefectRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new GetDefectReasonsUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static GetDefectReasonsUseCase newInstance(DictionariesDefectRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetDefectReasonsUseCase(repository, errorInterceptor, analytics);
  }
}
