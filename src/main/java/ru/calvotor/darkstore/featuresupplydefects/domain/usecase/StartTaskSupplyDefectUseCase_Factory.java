/*
 * Builds StartTaskSupplyDefectUseCase objects for Dagger. It holds providers for a
 * SupplyDefectRepository, an ErrorInterceptor and Analytics, and the three values are needed in
 * that order. Construction and the static create() both only store the providers. Values are first
 * requested when get() runs, then passed to newInstance.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.SupplyDefectRepository;

import javax.inject.Provider;

public final class StartTaskSupplyDefectUseCase_Factory implements Factory<StartTaskSupplyDefectUseCase> {
  private final Provider<SupplyDefectRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The providers are stored as given, without being called or checked, so a failing provider
   * shows up only at get() time.
   */
  public StartTaskSupplyDefectUseCase_Factory(
      Provider<SupplyDefectRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public StartTaskSupplyDefectUseCase get() {
    // Each call reads all three providers once and returns a freshly constructed use case.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static StartTaskSupplyDefectUseCase_Factory create(
      Provider<SupplyDefectRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new StartTaskSupplyDefectUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Bypasses the providers entirely. Callers holding concrete dependencies can construct the use
   * case with the same argument order the constructor expects.
   */
  public static StartTaskSupplyDefectUseCase newInstance(SupplyDefectRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new StartTaskSupplyDefectUseCase(repository, errorInterceptor, analytics);
  }
}
