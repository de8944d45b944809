package ru.calvotor.darkstore.featurewriteoff.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository;

import provider.DependencyProvider;

/**
 * Dagger factory for PostWriteOffCancelTaskUseCase. It holds providers so the repository and
 * collaborators are resolved only when get runs.
 */
public final class PostWriteOffCancelTaskUseCase_Factory implements Factory {
  private final DependencyProvider repositoryProvider;
  private final DependencyProvider errorInterceptorProvider;
  private final DependencyProvider analyticsProvider;

  public PostWriteOffCancelTaskUseCase_Factory(DependencyProvider repositoryProvider,
      DependencyProvider errorInterceptorProvider, DependencyProvider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Every argument is a DependencyProvider, so order is enforced only by position: repository,
   * error interceptor, analytics.
   */
  public static PostWriteOffCancelTaskUseCase_Factory create(
      DependencyProvider repositoryProvider, DependencyProvider errorInterceptorProvider,
      DependencyProvider analyticsProvider) {
    return new PostWriteOffCancelTaskUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static PostWriteOffCancelTaskUseCase newInstance(WriteOffRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostWriteOffCancelTaskUseCase(repository, errorInterceptor, analytics);
  }

  @Override
  public PostWriteOffCancelTaskUseCase get() {
    // Builds a fresh use case per call. A cast throws ClassCastException if a provider yields
    // another type.
    return newInstance((WriteOffRepository) repositoryProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
