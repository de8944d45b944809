/*
 * Supplies SendDeliveryLocationUseCase objects that need four collaborators: a location
 * repository, an OrderLocalRepository passed as cache, analytics and an error interceptor. The
 * providers are only stored when the factory is made. Each get() resolves all four, in that order,
 * and builds one use case through newInstance.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.location;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderLocalRepository;
import ru.calvotor.darkstore.featureorder.domain.repository.LocationRepository;

import javax.inject.Provider;

public final class SendDeliveryLocationUseCase_Factory implements Factory {
  private final Provider<LocationRepository> repositoryProvider;

  /**
   * Source of the OrderLocalRepository that reaches the use case as its second constructor
   * argument, named cache, between the location repository and analytics.
   */
  private final Provider<OrderLocalRepository> cacheProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  public SendDeliveryLocationUseCase_Factory(
      Provider<LocationRepository> repositoryProvider,
      Provider<OrderLocalRepository> cacheProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  @Override
  public SendDeliveryLocationUseCase get() {
    // Each call creates a new use case. The four providers are read left to right, so the cache is
    // resolved after the location repository and before analytics. If one throws, the rest are
    // skipped and nothing is built.
    return newInstance(repositoryProvider.get(), cacheProvider.get(), analyticsProvider.get(), errorInterceptorProvider.get());
  }

  public static SendDeliveryLocationUseCase_Factory create(
      Provider<LocationRepository> repositoryProvider,
      Provider<OrderLocalRepository> cacheProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    // Static shortcut for the constructor. No provider is read here, so a null one surfaces only
    // when get() runs.
    return new SendDeliveryLocationUseCase_Factory(repositoryProvider, cacheProvider, analyticsProvider, errorInterceptorProvider);
  }

  public static SendDeliveryLocationUseCase newInstance(LocationRepository repository,
      OrderLocalRepository cache, Analytics analytics, ErrorInterceptor errorInterceptor) {
    // Accepts resolved dependencies and forwards them unchanged to the constructor. The argument
    // order must stay repository, cache, analytics, error interceptor.
    return new SendDeliveryLocationUseCase(repository, cache, analytics, errorInterceptor);
  }
}
