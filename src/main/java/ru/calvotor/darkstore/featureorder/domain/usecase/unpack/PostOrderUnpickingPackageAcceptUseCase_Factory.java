package ru.calvotor.darkstore.featureorder.domain.usecase.unpack;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

/**
 * Creates a new PostOrderUnpickingPackageAcceptUseCase on each get() from the values its providers return.
 */
public final class PostOrderUnpickingPackageAcceptUseCase_Factory implements Factory<PostOrderUnpickingPackageAcceptUseCase> {
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostOrderUnpickingPackageAcceptUseCase_Factory(Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostOrderUnpickingPackageAcceptUseCase get() {
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static PostOrderUnpickingPackageAcceptUseCase_Factory create(Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostOrderUnpickingPackageAcceptUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static PostOrderUnpickingPackageAcceptUseCase newInstance(OrderDataSource dataSource, ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostOrderUnpickingPackageAcceptUseCase(dataSource, errorInterceptor, analytics);
  }
}
