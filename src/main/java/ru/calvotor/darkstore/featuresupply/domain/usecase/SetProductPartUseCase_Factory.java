/*
 * Produces SetProductPartUseCase instances. The constructor stores providers for the package
 * repository, error interceptor and analytics. get() draws one value from each, casts it to the
 * expected type and passes the three to newInstance, which constructs the use case.
 */
package ru.calvotor.darkstore.featuresupply.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.domain.SupplyPackageRepository;

import javax.inject.Provider;

public final class SetProductPartUseCase_Factory implements Factory<SetProductPartUseCase> {
  private final Provider repositoryProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  /**
   * The fields are final and set only here, so the providers a factory uses cannot change after
   * creation.
   */
  public SetProductPartUseCase_Factory(Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SetProductPartUseCase get() {
    // The raw Provider type does not check these casts, so a binding of another type throws
    // ClassCastException on this call.
    return newInstance((SupplyPackageRepository) repositoryProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static SetProductPartUseCase_Factory create(
      Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new SetProductPartUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static SetProductPartUseCase newInstance(SupplyPackageRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new SetProductPartUseCase(repository, errorInterceptor, analytics);
  }
}
