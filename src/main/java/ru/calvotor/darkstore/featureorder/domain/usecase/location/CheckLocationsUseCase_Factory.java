/*
 * Builds CheckLocationsUseCase objects from three stored providers: a location repository,
 * analytics and an error interceptor. The constructor only keeps the providers. Nothing is
 * resolved until get() runs, and each get() call resolves all three and builds one use case.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.location;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.domain.repository.LocationRepository;

import javax.inject.Provider;

public final class CheckLocationsUseCase_Factory implements Factory {
  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  public CheckLocationsUseCase_Factory(
      Provider<LocationRepository> repositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  @Override
  public CheckLocationsUseCase get() {
    // Each call returns a new use case because newInstance always uses `new`. Java evaluates the
    // arguments left to right, so the repository provider is asked first. If any provider throws,
    // the providers after it are not asked and nothing is built.
    return newInstance(repositoryProvider.get(), analyticsProvider.get(), errorInterceptorProvider.get());
  }

  public static CheckLocationsUseCase_Factory create(
      Provider<LocationRepository> repositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    // Wraps the providers without querying them. A null provider is not rejected here and only
    // fails once get() calls it.
    return new CheckLocationsUseCase_Factory(repositoryProvider, analyticsProvider, errorInterceptorProvider);
  }

  public static CheckLocationsUseCase newInstance(LocationRepository repository,
      Analytics analytics, ErrorInterceptor errorInterceptor) {
    // Takes dependencies that are already resolved and passes them straight to the use case
    // constructor in the same order.
    return new CheckLocationsUseCase(repository, analytics, errorInterceptor);
  }
}
