/*
 * Builds GetWriteOffProductDataUseCase objects from a write-off repository, a product repository
 * and analytics; it takes no ErrorInterceptor. get reads each of the three providers once and
 * passes the values through newInstance to the constructor, returning a new instance per call.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository;

import javax.inject.Provider;

public final class GetWriteOffProductDataUseCase_Factory implements Factory {
  private final Provider writeOffRepositoryProvider;
  private final Provider productRepositoryProvider;
  private final Provider analyticsProvider;

  public GetWriteOffProductDataUseCase_Factory(Provider writeOffRepositoryProvider,
      Provider productRepositoryProvider, Provider analyticsProvider) {
    this.writeOffRepositoryProvider = writeOffRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Argument order is write-off repository, product repository, analytics. All three are
   * Provider, so only position tells them apart.
   */
  public static GetWriteOffProductDataUseCase_Factory create(
      Provider writeOffRepositoryProvider, Provider productRepositoryProvider,
      Provider analyticsProvider) {
    return new GetWriteOffProductDataUseCase_Factory(writeOffRepositoryProvider, productRepositoryProvider, analyticsProvider);
  }

  public static GetWriteOffProductDataUseCase newInstance(WriteOffRepository writeOffRepository,
      ProductRepository productRepository, Analytics analytics) {
    return new GetWriteOffProductDataUseCase(writeOffRepository, productRepository, analytics);
  }

  @Override
  public GetWriteOffProductDataUseCase get() {
    // Each provider's get runs on every call, so a provider that builds new objects gives this use
    // case its own repositories. The casts are unchecked against the raw Provider type and fail
    // here if a provider yields the wrong kind.
    return newInstance((WriteOffRepository) writeOffRepositoryProvider.get(), (ProductRepository) productRepositoryProvider.get(), (Analytics) analyticsProvider.get());
  }
}
