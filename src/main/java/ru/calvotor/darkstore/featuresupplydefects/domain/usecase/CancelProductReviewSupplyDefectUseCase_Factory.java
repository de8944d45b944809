/*
 * Builds CancelProductReviewSupplyDefectUseCase for Dagger from providers of the supply defect
 * repository, an error interceptor and analytics. get pulls a value from each provider and passes
 * them to newInstance, which calls the constructor, so each get yields a new use case.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.SupplyDefectRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CancelProductReviewSupplyDefectUseCase_Factory implements Factory<CancelProductReviewSupplyDefectUseCase> {
  // Raw provider; the value is cast to SupplyDefectRepository in get.
  private final Provider repositoryProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public CancelProductReviewSupplyDefectUseCase_Factory(
      Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CancelProductReviewSupplyDefectUseCase get() {
    // Providers are read in constructor order, and a mismatched provider fails here with
    // ClassCastException rather than at create.
    return newInstance((SupplyDefectRepository) repositoryProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static CancelProductReviewSupplyDefectUseCase_Factory create(
      Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    // Just captures the providers, so create does not depend on the order in which bindings become
    // ready.
    return new CancelProductReviewSupplyDefectUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  // Lets callers with concrete dependencies build the use case without providers.
  public static CancelProductReviewSupplyDefectUseCase newInstance(
      SupplyDefectRepository repository, ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new CancelProductReviewSupplyDefectUseCase(repository, errorInterceptor, analytics);
  }
}
