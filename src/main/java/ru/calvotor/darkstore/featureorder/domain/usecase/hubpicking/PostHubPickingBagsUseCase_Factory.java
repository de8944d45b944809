/*
 * Creates PostHubPickingBagsUseCase objects for dependency injection. It stores providers for an
 * OrderDataSource, an ErrorInterceptor and an Analytics, and resolves them only when get() runs,
 * passing them to the use case constructor through newInstance. create() builds the factory
 * statically, and newInstance() constructs the use case without providers.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.hubpicking;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

public final class PostHubPickingBagsUseCase_Factory implements Factory {
  private final Provider dataSourceProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public PostHubPickingBagsUseCase_Factory(Provider dataSourceProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    // Storing the providers defers their lookup, so nothing is resolved while the factory itself
    // is built.
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static PostHubPickingBagsUseCase_Factory create(Provider dataSourceProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new PostHubPickingBagsUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static PostHubPickingBagsUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostHubPickingBagsUseCase(dataSource, errorInterceptor, analytics);
  }

  @Override
  public PostHubPickingBagsUseCase get() {
    // Each call queries all three providers in constructor order and returns a new use case. The
    // casts are needed because the providers are raw and return Object.
    return newInstance((OrderDataSource) dataSourceProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
