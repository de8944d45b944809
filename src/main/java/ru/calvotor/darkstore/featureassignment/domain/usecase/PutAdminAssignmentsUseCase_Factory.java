/*
 * Creates PutAdminAssignmentsUseCase objects for the dependency graph from providers of the
 * assignment repository, an error interceptor and analytics. The constructor just stores the
 * providers; get pulls one value from each when it constructs a use case.
 */
package ru.calvotor.darkstore.featureassignment.domain.usecase;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.featureassignment.domain.interfaces.AssignmentRepository;

public final class PutAdminAssignmentsUseCase_Factory implements Factory<PutAdminAssignmentsUseCase> {
  private final Provider<AssignmentRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PutAdminAssignmentsUseCase_Factory(Provider<AssignmentRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PutAdminAssignmentsUseCase get() {
    // Returns a brand-new use case on every call, with arguments in the order repository, error
    // interceptor, analytics to match the use case constructor.
    return new PutAdminAssignmentsUseCase(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static Factory<PutAdminAssignmentsUseCase> create(
      Provider<AssignmentRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    // Static shortcut with the same result as the public constructor.
    return new PutAdminAssignmentsUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }
}
