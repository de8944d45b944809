package ru.calvotor.darkstore.featureorder.domain.usecase.hubpicking;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;
import ru.calvotor.darkstore.featureorder.data.source.PickingConsolidationLocalRepository;

import provider.DateFormatProvider;

public final class FinishHubPickingTaskUseCase_Factory implements Factory {
  private final DateFormatProvider dataSourceProvider;

  private final DateFormatProvider localDataSourceProvider;

  private final DateFormatProvider errorInterceptorProvider;

  private final DateFormatProvider analyticsProvider;

  public FinishHubPickingTaskUseCase_Factory(DateFormatProvider dataSourceProvider,
      DateFormatProvider localDataSourceProvider, DateFormatProvider errorInterceptorProvider,
      DateFormatProvider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static FinishHubPickingTaskUseCase_Factory create(DateFormatProvider dataSourceProvider,
      DateFormatProvider localDataSourceProvider, DateFormatProvider errorInterceptorProvider,
      DateFormatProvider analyticsProvider) {
    return new FinishHubPickingTaskUseCase_Factory(dataSourceProvider, localDataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * The local repository is the second argument. The constructor, create and this method all take
   * it in the same position, so reordering one without the others mixes the two data sources up.
   */
  public static FinishHubPickingTaskUseCase newInstance(OrderDataSource dataSource,
      PickingConsolidationLocalRepository localDataSource, ErrorInterceptor errorInterceptor,
      Analytics analytics) {
    return new FinishHubPickingTaskUseCase(dataSource, localDataSource, errorInterceptor, analytics);
  }

  @Override
  public FinishHubPickingTaskUseCase get() {
    // The four providers are cast in the order the constructor expects: OrderDataSource, then
    // PickingConsolidationLocalRepository, then the error interceptor and analytics. Swapping the
    // two data-source providers still compiles but fails at run time with ClassCastException.
    return newInstance((OrderDataSource) dataSourceProvider.get(), (PickingConsolidationLocalRepository) localDataSourceProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
