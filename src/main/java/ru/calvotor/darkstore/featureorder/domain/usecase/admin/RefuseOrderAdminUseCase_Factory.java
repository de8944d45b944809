package ru.calvotor.darkstore.featureorder.domain.usecase.admin;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

/**
 * Creates a new RefuseOrderAdminUseCase on each get() from the values its providers return.
 */
public final class RefuseOrderAdminUseCase_Factory implements Factory<RefuseOrderAdminUseCase> {
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public RefuseOrderAdminUseCase_Factory(Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RefuseOrderAdminUseCase get() {
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static RefuseOrderAdminUseCase_Factory create(Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new RefuseOrderAdminUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static RefuseOrderAdminUseCase newInstance(OrderDataSource dataSource, ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new RefuseOrderAdminUseCase(dataSource, errorInterceptor, analytics);
  }
}
