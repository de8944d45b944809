/*
 * Builds CreateNightlyInventoryProductUseCase objects for Dagger from providers of the error
 * interceptor and analytics; no repository is involved. Each get() resolves both providers and
 * constructs a new use case through newInstance.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;

import javax.inject.Provider;

public final class CreateNightlyInventoryProductUseCase_Factory implements Factory<CreateNightlyInventoryProductUseCase> {
  /**
   * Stored unresolved so that the interceptor is fetched at get() time, not when the factory is
   * made.
   */
  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public CreateNightlyInventoryProductUseCase_Factory(
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CreateNightlyInventoryProductUseCase get() {
    return newInstance(errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static CreateNightlyInventoryProductUseCase_Factory create(
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new CreateNightlyInventoryProductUseCase_Factory(errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Argument order is error interceptor then analytics, the same order in which get() resolves
   * them.
   */
  public static CreateNightlyInventoryProductUseCase newInstance(ErrorInterceptor errorInterceptor,
      Analytics analytics) {
    return new CreateNightlyInventoryProductUseCase(errorInterceptor, analytics);
  }
}
