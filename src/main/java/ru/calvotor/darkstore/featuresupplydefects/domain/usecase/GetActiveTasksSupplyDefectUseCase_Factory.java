/*
 * Creates GetActiveTasksSupplyDefectUseCase for Dagger out of providers for the supply defect
 * repository, an error interceptor and analytics. create saves the providers, and get reads them
 * and passes the values through newInstance to the constructor, building a new use case every
 * call.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.SupplyDefectRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetActiveTasksSupplyDefectUseCase_Factory implements Factory<GetActiveTasksSupplyDefectUseCase> {
  // Raw provider, cast to SupplyDefectRepository in get; hence the suppressed unchecked and
  // rawtypes warnings.
  private final Provider repositoryProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public GetActiveTasksSupplyDefectUseCase_Factory(
      Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetActiveTasksSupplyDefectUseCase get() {
    // Every call reads all three providers afresh; any reuse of shared objects comes from those
    // providers, not from this class.
    return newInstance((SupplyDefectRepository) repositoryProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static GetActiveTasksSupplyDefectUseCase_Factory create(
      Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    // Only stores the providers; nothing is requested until get.
    return new GetActiveTasksSupplyDefectUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  // Builds the use case from values the caller already holds.
  public static GetActiveTasksSupplyDefectUseCase newInstance(SupplyDefectRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetActiveTasksSupplyDefectUseCase(repository, errorInterceptor, analytics);
  }
}
