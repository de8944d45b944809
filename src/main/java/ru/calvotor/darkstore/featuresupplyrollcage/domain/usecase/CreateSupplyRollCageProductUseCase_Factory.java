/*
 * Builds CreateSupplyRollCageProductUseCase from an error interceptor and analytics, without a
 * repository. Each get() resolves both holders and constructs a new use case through newInstance.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;

import javax.inject.Provider;

public final class CreateSupplyRollCageProductUseCase_Factory implements Factory<CreateSupplyRollCageProductUseCase> {
  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public CreateSupplyRollCageProductUseCase_Factory(
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CreateSupplyRollCageProductUseCase get() {
    // Interceptor first, then analytics: this matches newInstance and the constructor, and is the
    // reverse of CalculateAcceptedAndReturnedUseCase_Factory, which takes analytics first.
    return newInstance(errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static CreateSupplyRollCageProductUseCase_Factory create(
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    return new CreateSupplyRollCageProductUseCase_Factory(errorInterceptorProvider, analyticsProvider);
  }

  public static CreateSupplyRollCageProductUseCase newInstance(ErrorInterceptor errorInterceptor,
      Analytics analytics) {
    // Callers holding ready objects can use this directly and skip the holders.
    return new CreateSupplyRollCageProductUseCase(errorInterceptor, analytics);
  }
}
