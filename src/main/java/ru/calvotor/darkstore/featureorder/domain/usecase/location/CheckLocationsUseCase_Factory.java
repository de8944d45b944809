package ru.calvotor.darkstore.featureorder.domain.usecase.location;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.domain.repository.LocationRepository;

import w3.a_2;

/**
 * Builds a new CheckLocationsUseCase on every get() call. This class keeps no instance, so any
 * sharing must come from how it is bound.
 */
public final class CheckLocationsUseCase_Factory implements Factory {
  private final a_2<LocationRepository> repositoryProvider;

  private final a_2<Analytics> analyticsProvider;

  private final a_2<ErrorInterceptor> errorInterceptorProvider;

  public CheckLocationsUseCase_Factory(
      a_2<LocationRepository> repositoryProvider,
      a_2<Analytics> analyticsProvider,
      a_2<ErrorInterceptor> errorInterceptorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  /**
   * Dependencies are fetched here rather than in the constructor, in argument order: repository,
   * then analytics, then error interceptor.
   */
  @Override
  public CheckLocationsUseCase get() {
    return newInstance(repositoryProvider.get(), analyticsProvider.get(), errorInterceptorProvider.get());
  }

  public static CheckLocationsUseCase_Factory create(
      a_2<LocationRepository> repositoryProvider,
      a_2<Analytics> analyticsProvider,
      a_2<ErrorInterceptor> errorInterceptorProvider) {
    return new CheckLocationsUseCase_Factory(repositoryProvider, analyticsProvider, errorInterceptorProvider);
  }

  /**
   * Argument order must match the CheckLocationsUseCase constructor.
   */
  public static CheckLocationsUseCase newInstance(LocationRepository repository,
      Analytics analytics, ErrorInterceptor errorInterceptor) {
    return new CheckLocationsUseCase(repository, analytics, errorInterceptor);
  }
}
