/*
 * Assembles CalibrateWeightProductUseCase for Dagger from four providers: the supply defect
 * repository, the product repository, an error interceptor and analytics. create stores the
 * providers, and get pulls one value from each and passes them to newInstance, which calls the
 * constructor. Nothing is cached here, so every get builds a new use case.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository;
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.SupplyDefectRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalibrateWeightProductUseCase_Factory implements Factory<CalibrateWeightProductUseCase> {
  // The providers are raw types, so their values are cast in get; this is why the class suppresses
  // unchecked and rawtypes warnings.
  private final Provider repositoryProvider;

  private final Provider productRepositoryProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public CalibrateWeightProductUseCase_Factory(Provider repositoryProvider,
      Provider productRepositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CalibrateWeightProductUseCase get() {
    // The casts follow the constructor's parameter order; a provider passed in the wrong position
    // to create fails here with ClassCastException.
    return newInstance((SupplyDefectRepository) repositoryProvider.get(), (ProductRepository) productRepositoryProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static CalibrateWeightProductUseCase_Factory create(
      Provider repositoryProvider,
      Provider productRepositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    // Only stores the providers; no dependency is requested until get runs.
    return new CalibrateWeightProductUseCase_Factory(repositoryProvider, productRepositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  // Builds a use case straight from ready values, bypassing the providers.
  public static CalibrateWeightProductUseCase newInstance(SupplyDefectRepository repository,
      ProductRepository productRepository, ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new CalibrateWeightProductUseCase(repository, productRepository, errorInterceptor, analytics);
  }
}
