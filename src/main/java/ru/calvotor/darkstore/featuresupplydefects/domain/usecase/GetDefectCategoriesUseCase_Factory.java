/*
 * Creates GetDefectCategoriesUseCase for Dagger, taking DictionariesDefectRepository, not the
 * supply defect repository, together with an error interceptor and analytics. get reads each
 * provider and builds a new use case through newInstance on every call.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.DictionariesDefectRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetDefectCategoriesUseCase_Factory implements Factory<GetDefectCategoriesUseCase> {
  // Unlike the other use case factories in this package, this provider must yield a
  // DictionariesDefectRepository, and the cast in get enforces that.
  private final Provider repositoryProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public GetDefectCategoriesUseCase_Factory(
      Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetDefectCategoriesUseCase get() {
    // A provider of any other repository type fails here with ClassCastException when the use case
    // is first requested.
    return newInstance((DictionariesDefectRepository) repositoryProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static GetDefectCategoriesUseCase_Factory create(
      Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    // Holds the providers without calling them.
    return new GetDefectCategoriesUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  // Direct construction from concrete dependencies, also used by get.
  public static GetDefectCategoriesUseCase newInstance(DictionariesDefectRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetDefectCategoriesUseCase(repository, errorInterceptor, analytics);
  }
}
