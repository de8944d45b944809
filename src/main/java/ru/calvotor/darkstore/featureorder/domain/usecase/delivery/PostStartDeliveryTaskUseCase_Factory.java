/*
 * Assembles PostStartDeliveryTaskUseCase objects for dependency injection. Three providers are
 * stored at construction, and each get() pulls an OrderDataSource, an ErrorInterceptor and an
 * Analytics from them and hands them to the use case constructor. The static create() wraps a set
 * of providers, while newInstance() skips providers for callers that already hold the three
 * dependencies.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.delivery;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

public final class PostStartDeliveryTaskUseCase_Factory implements Factory {
  private final Provider dataSourceProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public PostStartDeliveryTaskUseCase_Factory(Provider dataSourceProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    // The constructor only keeps the providers and calls none of them, so the dependencies are
    // resolved later, on each get().
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static PostStartDeliveryTaskUseCase_Factory create(Provider dataSourceProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new PostStartDeliveryTaskUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static PostStartDeliveryTaskUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostStartDeliveryTaskUseCase(dataSource, errorInterceptor, analytics);
  }

  @Override
  public PostStartDeliveryTaskUseCase get() {
    // Every call builds a new use case and queries the three providers in argument order. The raw
    // providers return Object, so the casts are needed, and a provider bound to the wrong type
    // fails here with a ClassCastException.
    return newInstance((OrderDataSource) dataSourceProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
