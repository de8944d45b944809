/*
 * Supplies ForceFetchSupplyDefectTaskUseCase to Dagger from three providers: the supply defect
 * repository, an error interceptor and analytics. get reads each provider once per call and hands
 * the values to newInstance, so the factory keeps no use case between calls.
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
public final class ForceFetchSupplyDefectTaskUseCase_Factory implements Factory<ForceFetchSupplyDefectTaskUseCase> {
  // The value from this raw provider is cast to SupplyDefectRepository when get runs.
  private final Provider repositoryProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public ForceFetchSupplyDefectTaskUseCase_Factory(
      Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ForceFetchSupplyDefectTaskUseCase get() {
    // The casts must match the constructor's parameter order; passing providers to create in
    // another order fails here with ClassCastException.
    return newInstance((SupplyDefectRepository) repositoryProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static ForceFetchSupplyDefectTaskUseCase_Factory create(
      Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    // Keeps the providers without calling them, so building the factory costs nothing and triggers
    // no dependency.
    return new ForceFetchSupplyDefectTaskUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  // Constructs the use case from concrete values, skipping the providers entirely.
  public static ForceFetchSupplyDefectTaskUseCase newInstance(SupplyDefectRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new ForceFetchSupplyDefectTaskUseCase(repository, errorInterceptor, analytics);
  }
}
