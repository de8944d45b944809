/*
 * Supplies FinishTaskSupplyDefectUseCase to Dagger, combining the supply defect repository, an
 * error interceptor and analytics from three providers. Each get asks every provider for a value
 * and constructs a new use case through newInstance.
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
public final class FinishTaskSupplyDefectUseCase_Factory implements Factory<FinishTaskSupplyDefectUseCase> {
  // Raw types here mean the values are cast in get instead of being checked at compile time.
  private final Provider repositoryProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public FinishTaskSupplyDefectUseCase_Factory(Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FinishTaskSupplyDefectUseCase get() {
    // A wrongly typed provider only shows up here as ClassCastException, on the first request for
    // the use case.
    return newInstance((SupplyDefectRepository) repositoryProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static FinishTaskSupplyDefectUseCase_Factory create(
      Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    // Stores the providers and nothing else; no dependency is resolved until get.
    return new FinishTaskSupplyDefectUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  // Direct construction path, used by get and open to callers that already hold the dependencies.
  public static FinishTaskSupplyDefectUseCase newInstance(SupplyDefectRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new FinishTaskSupplyDefectUseCase(repository, errorInterceptor, analytics);
  }
}
