/*
 * Builds PostWriteOffWeightProductStocksCheckUseCase objects for Dagger from a WriteOffRepository,
 * an ErrorInterceptor and Analytics. The three providers are kept from construction. On each get()
 * call the factory reads them, casts the values to their types and hands them to newInstance,
 * which calls the use case constructor in the same order.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository;

import javax.inject.Provider;

public final class PostWriteOffWeightProductStocksCheckUseCase_Factory implements Factory {
  private final Provider repositoryProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public PostWriteOffWeightProductStocksCheckUseCase_Factory(Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Returns a new factory on every call; the factory is not cached, and the three providers are
   * held as given.
   */
  public static PostWriteOffWeightProductStocksCheckUseCase_Factory create(Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new PostWriteOffWeightProductStocksCheckUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Builds the use case from concrete values without going through any provider, keeping the
   * repository, interceptor, analytics order of the constructor.
   */
  public static PostWriteOffWeightProductStocksCheckUseCase newInstance(WriteOffRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostWriteOffWeightProductStocksCheckUseCase(repository, errorInterceptor, analytics);
  }

  @Override
  public PostWriteOffWeightProductStocksCheckUseCase get() {
    // A provider that yields the wrong type causes a ClassCastException here, before the use case
    // is built.
    return newInstance((WriteOffRepository) repositoryProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
