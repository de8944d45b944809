/*
 * Creates GetAssignmentAdminCollectionsUseCase instances for the dependency graph from three
 * providers: the assignment repository, an error interceptor and analytics. The providers are only
 * stored at construction and read later in get, so building the factory resolves none of its
 * dependencies.
 */
package ru.calvotor.darkstore.featureassignment.domain.usecase;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.featureassignment.domain.interfaces.AssignmentRepository;

public final class GetAssignmentAdminCollectionsUseCase_Factory implements Factory<GetAssignmentAdminCollectionsUseCase> {
  private final Provider<AssignmentRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public GetAssignmentAdminCollectionsUseCase_Factory(
      Provider<AssignmentRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetAssignmentAdminCollectionsUseCase get() {
    // Each call constructs a fresh use case, asking each provider for its instance in the order
    // repository, error interceptor, analytics, which must match the use case constructor's
    // parameter order.
    return new GetAssignmentAdminCollectionsUseCase(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static Factory<GetAssignmentAdminCollectionsUseCase> create(
      Provider<AssignmentRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    // Static entry point with the same effect as the public constructor.
    return new GetAssignmentAdminCollectionsUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }
}
