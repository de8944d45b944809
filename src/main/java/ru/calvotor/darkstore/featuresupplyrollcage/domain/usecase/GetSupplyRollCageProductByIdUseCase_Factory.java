/*
 * Builds GetSupplyRollCageProductByIdUseCase from four stored providers: product repository, a
 * second use case provider, error interceptor and analytics. get() resolves three of them and
 * casts the results. It passes the createSupplyRollCageProductUseCaseProvider field through
 * unchanged, so the use case receives a Provider rather than an instance. All four fields are raw
 * Provider, so their order in create and the constructor is checked only at run time.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository;

import javax.inject.Provider;

public final class GetSupplyRollCageProductByIdUseCase_Factory implements Factory<GetSupplyRollCageProductByIdUseCase> {
  private final Provider productRepositoryProvider;

  private final Provider createSupplyRollCageProductUseCaseProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public GetSupplyRollCageProductByIdUseCase_Factory(
      Provider productRepositoryProvider,
      Provider createSupplyRollCageProductUseCaseProvider,
      Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.createSupplyRollCageProductUseCaseProvider = createSupplyRollCageProductUseCaseProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The factory never calls get() on createSupplyRollCageProductUseCaseProvider, so it makes no
   * instance of that dependency. The use case decides when, and how often, to ask for one. A wrong
   * provider in that slot does not fail here, unlike a wrong provider in any of the three cast
   * slots.
   */
  @Override
  public GetSupplyRollCageProductByIdUseCase get() {
    return newInstance((ProductRepository) productRepositoryProvider.get(), createSupplyRollCageProductUseCaseProvider,
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static GetSupplyRollCageProductByIdUseCase_Factory create(
      Provider productRepositoryProvider,
      Provider createSupplyRollCageProductUseCaseProvider,
      Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    return new GetSupplyRollCageProductByIdUseCase_Factory(productRepositoryProvider, createSupplyRollCageProductUseCaseProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static GetSupplyRollCageProductByIdUseCase newInstance(
      ProductRepository productRepository,
      Provider createSupplyRollCageProductUseCaseProvider,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetSupplyRollCageProductByIdUseCase(productRepository, createSupplyRollCageProductUseCaseProvider, errorInterceptor, analytics);
  }
}
