/*
 * Builds UpsertDefectiveProductQuantityUseCase objects. A SupplyDefectRepository, an
 * ErrorInterceptor and an Analytics provider are captured once in final fields. Each get() call
 * pulls a value from every provider and passes them to newInstance, which invokes the use case
 * constructor with the same three values in the same order.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.SupplyDefectRepository;

import javax.inject.Provider;

public final class UpsertDefectiveProductQuantityUseCase_Factory implements Factory<UpsertDefectiveProductQuantityUseCase> {
  private final Provider<SupplyDefectRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The providers are not called or checked during construction. A null provider surfaces later as
   * a NullPointerException inside get().
   */
  public UpsertDefectiveProductQuantityUseCase_Factory(
      Provider<SupplyDefectRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UpsertDefectiveProductQuantityUseCase get() {
    // Values are requested in argument order, left to right, and this class keeps no cache, so
    // repeated calls give distinct use case objects.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  /**
   * Static alternative to the constructor with an identical parameter order.
   */
  public static UpsertDefectiveProductQuantityUseCase_Factory create(
      Provider<SupplyDefectRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new UpsertDefectiveProductQuantityUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Builds the use case straight from concrete dependencies, with no provider involved.
   */
  public static UpsertDefectiveProductQuantityUseCase newInstance(SupplyDefectRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new UpsertDefectiveProductQuantityUseCase(repository, errorInterceptor, analytics);
  }
}
