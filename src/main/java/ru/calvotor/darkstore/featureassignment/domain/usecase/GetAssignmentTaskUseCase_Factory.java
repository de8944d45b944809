/*
 * Produces GetAssignmentTaskUseCase instances from three stored providers for the repository, the
 * error interceptor and analytics. The constructor only keeps the providers, and get asks them for
 * values each time it builds a use case.
 */
package ru.calvotor.darkstore.featureassignment.domain.usecase;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.featureassignment.domain.interfaces.AssignmentRepository;

public final class GetAssignmentTaskUseCase_Factory implements Factory<GetAssignmentTaskUseCase> {
  private final Provider<AssignmentRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public GetAssignmentTaskUseCase_Factory(Provider<AssignmentRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetAssignmentTaskUseCase get() {
    // Builds one new use case per call, passing repository, error interceptor and analytics in
    // that order to match the use case constructor.
    return new GetAssignmentTaskUseCase(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static Factory<GetAssignmentTaskUseCase> create(
      Provider<AssignmentRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    // Static factory method doing the same as the public constructor.
    return new GetAssignmentTaskUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }
}
