/*
 * Builds PostProductByBarcodeUseCase objects from four Dagger providers: a write-off repository, a
 * product repository, an error interceptor and analytics. The constructor stores the providers.
 * Each get asks every provider once, left to right, casts the raw results and passes them to
 * newInstance, which calls the constructor. No instance is kept, so repeated get calls return
 * distinct use cases.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository;

import javax.inject.Provider;

public final class PostProductByBarcodeUseCase_Factory implements Factory {
  private final Provider writeOffRepositoryProvider;
  private final Provider productRepositoryProvider;
  private final Provider errorInterceptorProvider;
  private final Provider analyticsProvider;

  public PostProductByBarcodeUseCase_Factory(Provider writeOffRepositoryProvider,
      Provider productRepositoryProvider, Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    this.writeOffRepositoryProvider = writeOffRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Four Provider arguments: the compiler treats the two repository providers as
   * interchangeable. A swap therefore shows up only as ClassCastException in get.
   */
  public static PostProductByBarcodeUseCase_Factory create(
      Provider writeOffRepositoryProvider, Provider productRepositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new PostProductByBarcodeUseCase_Factory(writeOffRepositoryProvider, productRepositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Takes the four dependencies already resolved, in the order write-off repository, product
   * repository, error interceptor, analytics, and calls the constructor without touching any
   * provider.
   */
  public static PostProductByBarcodeUseCase newInstance(WriteOffRepository writeOffRepository,
      ProductRepository productRepository, ErrorInterceptor errorInterceptor,
      Analytics analytics) {
    return new PostProductByBarcodeUseCase(writeOffRepository, productRepository, errorInterceptor, analytics);
  }

  @Override
  public PostProductByBarcodeUseCase get() {
    // The casts are unchecked at compile time. If an early provider throws, the later ones are
    // never asked and nothing is built.
    return newInstance((WriteOffRepository) writeOffRepositoryProvider.get(), (ProductRepository) productRepositoryProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
