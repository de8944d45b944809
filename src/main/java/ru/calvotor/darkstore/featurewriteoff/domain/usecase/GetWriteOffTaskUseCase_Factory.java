/*
 * Creates GetWriteOffTaskUseCase objects from a write-off repository, an error interceptor and
 * analytics held as Dagger providers. get pulls one value from each provider per call and forwards
 * them through newInstance, so this factory never reuses an instance.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository;

import javax.inject.Provider;

public final class GetWriteOffTaskUseCase_Factory implements Factory {
  private final Provider writeOffRepositoryProvider;
  private final Provider errorInterceptorProvider;
  private final Provider analyticsProvider;

  public GetWriteOffTaskUseCase_Factory(Provider writeOffRepositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.writeOffRepositoryProvider = writeOffRepositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Returns a new factory on every call. Since all three arguments are raw Provider, only their
   * position binds them to repository, interceptor and analytics.
   */
  public static GetWriteOffTaskUseCase_Factory create(
      Provider writeOffRepositoryProvider, Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    return new GetWriteOffTaskUseCase_Factory(writeOffRepositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static GetWriteOffTaskUseCase newInstance(WriteOffRepository writeOffRepository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetWriteOffTaskUseCase(writeOffRepository, errorInterceptor, analytics);
  }

  @Override
  public GetWriteOffTaskUseCase get() {
    // A null from a provider passes its cast and reaches the constructor as is.
    return newInstance((WriteOffRepository) writeOffRepositoryProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
