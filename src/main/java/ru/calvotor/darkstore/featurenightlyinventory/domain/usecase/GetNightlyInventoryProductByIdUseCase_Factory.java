/*
 * Supplies Dagger with GetNightlyInventoryProductByIdUseCase objects. On each get call the factory
 * resolves three of its four providers: product repository, error interceptor and analytics.
 * createProductUseCaseProvider is passed to the use case as the Provider itself. Each get builds a
 * new use case through newInstance.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository;

import javax.inject.Provider;

public final class GetNightlyInventoryProductByIdUseCase_Factory implements Factory<GetNightlyInventoryProductByIdUseCase> {
  private final Provider productRepositoryProvider;

  /**
   * Never resolved by this factory. get hands the Provider object itself to the use case, so no
   * value is produced for it while the use case is being built.
   */
  private final Provider createProductUseCaseProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public GetNightlyInventoryProductByIdUseCase_Factory(
      Provider productRepositoryProvider,
      Provider createProductUseCaseProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.createProductUseCaseProvider = createProductUseCaseProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetNightlyInventoryProductByIdUseCase get() {
    return newInstance((ProductRepository) productRepositoryProvider.get(), createProductUseCaseProvider, (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static GetNightlyInventoryProductByIdUseCase_Factory create(
      Provider productRepositoryProvider,
      Provider createProductUseCaseProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new GetNightlyInventoryProductByIdUseCase_Factory(productRepositoryProvider, createProductUseCaseProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * The second parameter is a Provider rather than a value, so code calling this directly must
   * pass a provider, not an already created use case.
   */
  public static GetNightlyInventoryProductByIdUseCase newInstance(ProductRepository productRepository,
      Provider createProductUseCaseProvider, ErrorInterceptor errorInterceptor,
      Analytics analytics) {
    return new GetNightlyInventoryProductByIdUseCase(productRepository, createProductUseCaseProvider, errorInterceptor, analytics);
  }
}
