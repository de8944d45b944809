/*
 * Produces PutPickingConsolidationUseCase objects for dependency injection. Providers for a
 * PickingConsolidationLocalRepository, an ErrorInterceptor and an Analytics are kept, and get()
 * resolves them and passes them through newInstance to the use case constructor. The static
 * create() builds the factory from providers, while newInstance() suits callers that already hold
 * the three dependencies.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.hubpicking;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.PickingConsolidationLocalRepository;

import javax.inject.Provider;

public final class PutPickingConsolidationUseCase_Factory implements Factory {
  /**
   * Must yield a PickingConsolidationLocalRepository, because get() casts to that type, even
   * though the field shares its name with the OrderDataSource providers in the other factories.
   */
  private final Provider dataSourceProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public PutPickingConsolidationUseCase_Factory(Provider dataSourceProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static PutPickingConsolidationUseCase_Factory create(Provider dataSourceProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new PutPickingConsolidationUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static PutPickingConsolidationUseCase newInstance(
      PickingConsolidationLocalRepository dataSource, ErrorInterceptor errorInterceptor,
      Analytics analytics) {
    return new PutPickingConsolidationUseCase(dataSource, errorInterceptor, analytics);
  }

  @Override
  public PutPickingConsolidationUseCase get() {
    // Resolves the providers in constructor order on each call and returns a new use case. The
    // casts bridge the raw providers' Object results to the typed parameters.
    return newInstance((PickingConsolidationLocalRepository) dataSourceProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
