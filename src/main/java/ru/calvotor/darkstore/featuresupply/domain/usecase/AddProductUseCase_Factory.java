/*
 * Produces AddProductUseCase objects on demand. The three providers captured at construction are
 * read on every get(). get() casts each result to SupplyPackageRepository, ErrorInterceptor and
 * Analytics and passes them to newInstance, the one place the use case constructor is called.
 */
package ru.calvotor.darkstore.featuresupply.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.domain.SupplyPackageRepository;

import javax.inject.Provider;

public final class AddProductUseCase_Factory implements Factory<AddProductUseCase> {
  /**
   * Held as a raw Provider, so a mismatched binding compiles and only fails at the cast in get().
   */
  private final Provider repositoryProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public AddProductUseCase_Factory(Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AddProductUseCase get() {
    // Each cast throws ClassCastException if a provider yields another type, and the argument
    // order here must match newInstance.
    return newInstance((SupplyPackageRepository) repositoryProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static AddProductUseCase_Factory create(
      Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new AddProductUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static AddProductUseCase newInstance(SupplyPackageRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new AddProductUseCase(repository, errorInterceptor, analytics);
  }
}
