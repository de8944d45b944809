/*
 * Builds GetTaskAndProductUseCase objects, which combine two repositories: a
 * SupplyPackageRepository and a ProductRepository from the products feature. The four providers
 * are kept from construction. get() resolves them, casts each value and passes all four to
 * newInstance for the constructor call.
 */
package ru.calvotor.darkstore.featuresupply.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository;
import ru.calvotor.darkstore.featuresupply.domain.SupplyPackageRepository;

import javax.inject.Provider;

public final class GetTaskAndProductUseCase_Factory implements Factory<GetTaskAndProductUseCase> {
  /**
   * There are four separate raw providers. Their order in the constructor, create and newInstance
   * is supply repository, product repository, error interceptor, analytics, and it must match in
   * all three.
   */
  private final Provider supplyPackageRepositoryProvider;

  private final Provider productRepositoryProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public GetTaskAndProductUseCase_Factory(
      Provider supplyPackageRepositoryProvider,
      Provider productRepositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.supplyPackageRepositoryProvider = supplyPackageRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetTaskAndProductUseCase get() {
    // A provider that returns the wrong type fails here with ClassCastException rather than at
    // compile time, for example a SupplyPackageRepository bound where a ProductRepository is
    // expected.
    return newInstance((SupplyPackageRepository) supplyPackageRepositoryProvider.get(),
        (ProductRepository) productRepositoryProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(),
        (Analytics) analyticsProvider.get());
  }

  public static GetTaskAndProductUseCase_Factory create(
      Provider supplyPackageRepositoryProvider,
      Provider productRepositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new GetTaskAndProductUseCase_Factory(supplyPackageRepositoryProvider, productRepositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static GetTaskAndProductUseCase newInstance(SupplyPackageRepository supplyPackageRepository,
      ProductRepository productRepository, ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetTaskAndProductUseCase(supplyPackageRepository, productRepository, errorInterceptor, analytics);
  }
}
