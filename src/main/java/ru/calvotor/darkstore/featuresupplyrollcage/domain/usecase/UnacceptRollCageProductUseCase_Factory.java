/*
 * Creates UnacceptRollCageProductUseCase instances from providers of a repository, an error
 * interceptor and analytics. The factory keeps only these three providers, in final fields. get()
 * takes a value from each and passes the cast results to newInstance, which constructs the use
 * case.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository;

import javax.inject.Provider;

/**
 * Dagger factory for UnacceptRollCageProductUseCase. The three Provider arguments carry no type
 * distinction, so callers must keep the order repository, error interceptor, analytics. A mismatch
 * surfaces as ClassCastException in get().
 */
public final class UnacceptRollCageProductUseCase_Factory implements Factory<UnacceptRollCageProductUseCase> {
  private final Provider repositoryProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public UnacceptRollCageProductUseCase_Factory(
      Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Nothing is cached between calls. Each call asks all three providers again and returns a
   * distinct use case object, so whether the dependencies are shared is up to the providers.
   */
  @Override
  public UnacceptRollCageProductUseCase get() {
    return newInstance((SupplyRollCageRepository) repositoryProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  /**
   * Static equivalent of the constructor. It adds no checks, so it accepts a null provider, which
   * fails only when get() calls it.
   */
  public static UnacceptRollCageProductUseCase_Factory create(Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new UnacceptRollCageProductUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static UnacceptRollCageProductUseCase newInstance(SupplyRollCageRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new UnacceptRollCageProductUseCase(repository, errorInterceptor, analytics);
  }
}
