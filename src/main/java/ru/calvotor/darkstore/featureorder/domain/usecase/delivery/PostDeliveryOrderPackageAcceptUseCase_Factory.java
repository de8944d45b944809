package ru.calvotor.darkstore.featureorder.domain.usecase.delivery;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

/**
 * Each get() builds a new PostDeliveryOrderPackageAcceptUseCase from three freshly obtained
 * dependencies.
 */
public final class PostDeliveryOrderPackageAcceptUseCase_Factory implements Factory<PostDeliveryOrderPackageAcceptUseCase> {
  private final Provider dataSourceProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public PostDeliveryOrderPackageAcceptUseCase_Factory(
      Provider dataSourceProvider,
      Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostDeliveryOrderPackageAcceptUseCase get() {
    // The casts are unchecked, so if an Provider returns an object of another type, ClassCastException
    // is thrown here rather than during wiring.
    return newInstance((OrderDataSource) dataSourceProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static PostDeliveryOrderPackageAcceptUseCase_Factory create(
      Provider dataSourceProvider,
      Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    // The positional order is data source, interceptor, analytics. A swapped pair still compiles
    // because every parameter is Provider.
    return new PostDeliveryOrderPackageAcceptUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static PostDeliveryOrderPackageAcceptUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostDeliveryOrderPackageAcceptUseCase(dataSource, errorInterceptor, analytics);
  }
}
