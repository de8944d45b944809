/*
 * Builds GetSuppliesListUseCase objects for Dagger. Unlike the other supply use cases here, it
 * takes four dependencies: a GetActiveTasksParcelPlacementUseCase from the parcel placement
 * feature, plus the supply data source, error interceptor and analytics. The constructor and
 * create() only store the providers. Each get() resolves all four and forwards them to
 * newInstance(), so a second get() call returns a second object.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.GetActiveTasksParcelPlacementUseCase;
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource;

import javax.inject.Provider;

public final class GetSuppliesListUseCase_Factory implements Factory<GetSuppliesListUseCase> {
  /**
   * The providers are raw, so their element type is checked only by the casts in get().
   */
  private final Provider getActiveTasksParcelPlacementUseCaseProvider;

  private final Provider dataSourceProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public GetSuppliesListUseCase_Factory(
      Provider getActiveTasksParcelPlacementUseCaseProvider,
      Provider dataSourceProvider, Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    this.getActiveTasksParcelPlacementUseCaseProvider = getActiveTasksParcelPlacementUseCaseProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static GetSuppliesListUseCase_Factory create(
      Provider getActiveTasksParcelPlacementUseCaseProvider,
      Provider dataSourceProvider, Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    return new GetSuppliesListUseCase_Factory(getActiveTasksParcelPlacementUseCaseProvider, dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * The parameter order must match the constructor of GetSuppliesListUseCase: parcel placement use
   * case first, then data source, error interceptor and analytics. It lets a caller build the use
   * case from ready values without any provider.
   */
  public static GetSuppliesListUseCase newInstance(
      GetActiveTasksParcelPlacementUseCase getActiveTasksParcelPlacementUseCase,
      SupplyDataSource dataSource, ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetSuppliesListUseCase(getActiveTasksParcelPlacementUseCase, dataSource, errorInterceptor, analytics);
  }

  @Override
  public GetSuppliesListUseCase get() {
    // The casts fix which provider feeds which parameter. Swapping two providers at create()
    // compiles, because they are raw, but fails here with ClassCastException.
    return newInstance((GetActiveTasksParcelPlacementUseCase) getActiveTasksParcelPlacementUseCaseProvider.get(), (SupplyDataSource) dataSourceProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
