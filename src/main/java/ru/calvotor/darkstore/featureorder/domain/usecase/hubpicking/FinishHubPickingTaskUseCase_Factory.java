/*
 * Produces FinishHubPickingTaskUseCase objects for dependency injection from four providers.
 * Alongside the remote-style OrderDataSource it also needs a PickingConsolidationLocalRepository,
 * then an ErrorInterceptor and an Analytics. get() resolves the four providers and passes the
 * results to newInstance, which calls the use case constructor. create() is the static entry point
 * for building the factory from providers.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.hubpicking;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;
import ru.calvotor.darkstore.featureorder.data.source.PickingConsolidationLocalRepository;

import javax.inject.Provider;

public final class FinishHubPickingTaskUseCase_Factory implements Factory {
  private final Provider dataSourceProvider;

  /**
   * Yields the PickingConsolidationLocalRepository, the second constructor argument, which sits
   * between the OrderDataSource and the ErrorInterceptor.
   */
  private final Provider localDataSourceProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public FinishHubPickingTaskUseCase_Factory(Provider dataSourceProvider,
      Provider localDataSourceProvider, Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static FinishHubPickingTaskUseCase_Factory create(Provider dataSourceProvider,
      Provider localDataSourceProvider, Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    return new FinishHubPickingTaskUseCase_Factory(dataSourceProvider, localDataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * The parameter order here matches the use case constructor, so adding or reordering a
   * dependency means changing this method, create(), the constructor and get() together.
   */
  public static FinishHubPickingTaskUseCase newInstance(OrderDataSource dataSource,
      PickingConsolidationLocalRepository localDataSource, ErrorInterceptor errorInterceptor,
      Analytics analytics) {
    return new FinishHubPickingTaskUseCase(dataSource, localDataSource, errorInterceptor, analytics);
  }

  @Override
  public FinishHubPickingTaskUseCase get() {
    // Resolves the four providers in constructor order and casts each raw result. A provider bound
    // to a different type throws ClassCastException on this line, and every call returns a new use
    // case.
    return newInstance((OrderDataSource) dataSourceProvider.get(), (PickingConsolidationLocalRepository) localDataSourceProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
