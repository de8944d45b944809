package ru.calvotor.darkstore.featureorder.domain.usecase.admin;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

/**
 * Creates a new RefuseDeliveryOrderAdminUseCase on each get() from the values its providers return.
 */
public final class RefuseDeliveryOrderAdminUseCase_Factory implements Factory<RefuseDeliveryOrderAdminUseCase> {
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public RefuseDeliveryOrderAdminUseCase_Factory(Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RefuseDeliveryOrderAdminUseCase get() {
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static RefuseDeliveryOrderAdminUseCase_Factory create(Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new RefuseDeliveryOrderAdminUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static RefuseDeliveryOrderAdminUseCase newInstance(OrderDataSource dataSource, ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new RefuseDeliveryOrderAdminUseCase(dataSource, errorInterceptor, analytics);
  }
}
