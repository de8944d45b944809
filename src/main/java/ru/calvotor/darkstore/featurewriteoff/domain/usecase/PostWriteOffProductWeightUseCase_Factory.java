/*
 * Builds PostWriteOffProductWeightUseCase objects from a write-off repository, an error
 * interceptor and analytics held as Dagger providers. On every get the three providers are read in
 * field order and their values passed through newInstance to the constructor, so this factory
 * never hands out the same instance twice.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository;

import javax.inject.Provider;

public final class PostWriteOffProductWeightUseCase_Factory implements Factory {
  private final Provider repositoryProvider;
  private final Provider errorInterceptorProvider;
  private final Provider analyticsProvider;

  public PostWriteOffProductWeightUseCase_Factory(Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * All three arguments are raw Provider, so a swapped order still compiles. Keep the order
   * repository, error interceptor, analytics.
   */
  public static PostWriteOffProductWeightUseCase_Factory create(
      Provider repositoryProvider, Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    return new PostWriteOffProductWeightUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static PostWriteOffProductWeightUseCase newInstance(WriteOffRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostWriteOffProductWeightUseCase(repository, errorInterceptor, analytics);
  }

  @Override
  public PostWriteOffProductWeightUseCase get() {
    // If any provider throws, the later ones are skipped and nothing is built.
    return newInstance((WriteOffRepository) repositoryProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
