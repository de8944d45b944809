/*
 * Constructs PostProductsByFilterUseCase instances from a ProductRepository, an ErrorInterceptor
 * and Analytics, each taken fresh from its provider on every get().
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostProductsByFilterUseCase_Factory implements Factory<PostProductsByFilterUseCase> {
  /**
   * The repository type comes from the featureproducts data source package, so this factory
   * depends on that module rather than on a supply data source.
   */
  private final Provider<ProductRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostProductsByFilterUseCase_Factory(Provider<ProductRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostProductsByFilterUseCase get() {
    // Each call returns a new use case. If the repository provider throws, the other two providers
    // are never asked.
    return new PostProductsByFilterUseCase(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static Factory<PostProductsByFilterUseCase> create(Provider<ProductRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostProductsByFilterUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }
}
