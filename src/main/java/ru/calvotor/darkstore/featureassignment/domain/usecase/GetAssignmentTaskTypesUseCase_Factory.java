/*
 * Supplies GetAssignmentTaskTypesUseCase objects to the dependency graph, built from an assignment
 * repository, an error interceptor and analytics, each taken from its own provider. Construction
 * only keeps the providers; the dependencies are requested when get is called.
 */
package ru.calvotor.darkstore.featureassignment.domain.usecase;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.featureassignment.domain.interfaces.AssignmentRepository;

public final class GetAssignmentTaskTypesUseCase_Factory implements Factory<GetAssignmentTaskTypesUseCase> {
  private final Provider<AssignmentRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public GetAssignmentTaskTypesUseCase_Factory(Provider<AssignmentRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetAssignmentTaskTypesUseCase get() {
    // A new use case is created per call; the three provider results are passed in constructor
    // order, repository first, then error interceptor, then analytics.
    return new GetAssignmentTaskTypesUseCase(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static Factory<GetAssignmentTaskTypesUseCase> create(
      Provider<AssignmentRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    // Static way to obtain this factory, equivalent to calling the public constructor.
    return new GetAssignmentTaskTypesUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }
}
