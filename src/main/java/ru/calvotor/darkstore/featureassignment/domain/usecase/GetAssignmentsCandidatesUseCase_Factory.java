/*
 * Yields GetAssignmentsCandidatesUseCase instances for the dependency graph, holding providers for
 * the assignment repository, an error interceptor and analytics. Nothing is requested from the
 * providers until get runs, so creating the factory is cheap and resolves no dependencies.
 */
package ru.calvotor.darkstore.featureassignment.domain.usecase;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.featureassignment.domain.interfaces.AssignmentRepository;

public final class GetAssignmentsCandidatesUseCase_Factory implements Factory<GetAssignmentsCandidatesUseCase> {
  private final Provider<AssignmentRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public GetAssignmentsCandidatesUseCase_Factory(Provider<AssignmentRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetAssignmentsCandidatesUseCase get() {
    // Each invocation returns a newly constructed use case; the arguments follow constructor
    // order: repository, error interceptor, analytics.
    return new GetAssignmentsCandidatesUseCase(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static Factory<GetAssignmentsCandidatesUseCase> create(
      Provider<AssignmentRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    // Static creator, equivalent to invoking the public constructor directly.
    return new GetAssignmentsCandidatesUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }
}
