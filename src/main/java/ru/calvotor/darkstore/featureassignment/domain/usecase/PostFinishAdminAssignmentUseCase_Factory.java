/*
 * Builds PostFinishAdminAssignmentUseCase instances for the dependency graph out of three
 * providers: the assignment repository, an error interceptor and analytics. The factory keeps only
 * the providers and asks them for instances inside get, never at construction time.
 */
package ru.calvotor.darkstore.featureassignment.domain.usecase;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.featureassignment.domain.interfaces.AssignmentRepository;

public final class PostFinishAdminAssignmentUseCase_Factory implements Factory<PostFinishAdminAssignmentUseCase> {
  private final Provider<AssignmentRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostFinishAdminAssignmentUseCase_Factory(Provider<AssignmentRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostFinishAdminAssignmentUseCase get() {
    // A fresh use case is created on every call, fed the provider results in the order repository,
    // error interceptor, analytics, which has to match the use case constructor.
    return new PostFinishAdminAssignmentUseCase(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static Factory<PostFinishAdminAssignmentUseCase> create(
      Provider<AssignmentRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    // Static counterpart of the public constructor, returning the same kind of factory.
    return new PostFinishAdminAssignmentUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }
}
