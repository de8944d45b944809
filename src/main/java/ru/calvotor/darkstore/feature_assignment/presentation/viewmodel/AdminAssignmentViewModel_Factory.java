/*
 * Creates AdminAssignmentViewModel instances from three providers. Each get() call resolves
 * Analytics immediately but passes the task-loading and finishing use case providers through
 * unchanged, so the view model decides when, and how often, those use cases are obtained. The
 * factory caches nothing and returns a fresh view model per call.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.viewmodel;

import app.obvorio.common.interfaces.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentTaskUseCase;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.PostFinishAdminAssignmentUseCase;

public final class AdminAssignmentViewModel_Factory implements Factory<AdminAssignmentViewModel> {
  private final Provider<GetAssignmentTaskUseCase> getTaskUseCaseProvider;

  private final Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  public AdminAssignmentViewModel_Factory(
      Provider<GetAssignmentTaskUseCase> getTaskUseCaseProvider,
      Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.postFinishAdminAssignmentUseCaseProvider = postFinishAdminAssignmentUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AdminAssignmentViewModel get() {
    // Use cases are handed over as providers, analytics as an instance
    return new AdminAssignmentViewModel(getTaskUseCaseProvider, postFinishAdminAssignmentUseCaseProvider, analyticsProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and the view model; the two use case
   * providers have distinct generic types, so passing them in the wrong order fails to compile.
   */
  public static Factory<AdminAssignmentViewModel> create(
      Provider<GetAssignmentTaskUseCase> getTaskUseCaseProvider,
      Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    return new AdminAssignmentViewModel_Factory(getTaskUseCaseProvider, postFinishAdminAssignmentUseCaseProvider, analyticsProvider);
  }
}
