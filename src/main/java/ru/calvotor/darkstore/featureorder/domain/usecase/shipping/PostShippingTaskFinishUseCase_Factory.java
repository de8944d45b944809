/*
 * Creates PostShippingTaskFinishUseCase on request. Three providers are captured at construction,
 * and get() resolves all three anew before delegating to newInstance. Whether the resolved
 * dependencies are shared or fresh depends on how each provider was bound, not on this class.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.shipping;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

public final class PostShippingTaskFinishUseCase_Factory implements Factory<PostShippingTaskFinishUseCase> {
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Stores the providers without invoking them, so the dependencies do not have to be available
   * yet when the factory is built.
   */
  public PostShippingTaskFinishUseCase_Factory(Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostShippingTaskFinishUseCase get() {
    // Calls get() on all three providers on every call. Two calls can therefore receive different
    // data sources if that binding hands out new objects.
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static PostShippingTaskFinishUseCase_Factory create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostShippingTaskFinishUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static PostShippingTaskFinishUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostShippingTaskFinishUseCase(dataSource, errorInterceptor, analytics);
  }
}
