/*
 * Builds GetPickingConsolidationUseCase instances for dependency injection. Three providers are
 * stored, and on each get() their values are passed, as a PickingConsolidationLocalRepository, an
 * ErrorInterceptor and an Analytics, to the use case constructor through newInstance. The static
 * create() builds the factory, and newInstance() serves callers that already hold the
 * dependencies.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.hubpicking;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.PickingConsolidationLocalRepository;

import javax.inject.Provider;

public final class GetPickingConsolidationUseCase_Factory implements Factory {
  /**
   * Despite its name, this provider must yield a PickingConsolidationLocalRepository, not an
   * OrderDataSource, because get() casts its value to that type.
   */
  private final Provider dataSourceProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public GetPickingConsolidationUseCase_Factory(Provider dataSourceProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static GetPickingConsolidationUseCase_Factory create(Provider dataSourceProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new GetPickingConsolidationUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static GetPickingConsolidationUseCase newInstance(
      PickingConsolidationLocalRepository dataSource, ErrorInterceptor errorInterceptor,
      Analytics analytics) {
    return new GetPickingConsolidationUseCase(dataSource, errorInterceptor, analytics);
  }

  @Override
  public GetPickingConsolidationUseCase get() {
    // Constructs a new use case per call, asking every provider afresh. The casts convert the raw
    // providers' Object results, so a mismatched binding surfaces here as a ClassCastException.
    return newInstance((PickingConsolidationLocalRepository) dataSourceProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
