/*
 * Builds CreateAssignmentViewModel instances from four stored providers. On each get() call only
 * the Analytics provider is resolved; the three use case providers for task types, candidates and
 * putting admin assignments are forwarded unresolved, leaving the timing of their lookup to the
 * view model. Every call constructs a new view model, and the factory holds no state beyond the
 * providers fixed in its constructor.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.viewmodel;

import app.obvorio.common.interfaces.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentTaskTypesUseCase;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentsCandidatesUseCase;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.PutAdminAssignmentsUseCase;

public final class CreateAssignmentViewModel_Factory implements Factory<CreateAssignmentViewModel> {
  /**
   * Resolved in get() before construction, unlike the three use case providers below.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

  private final Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;

  private final Provider<PutAdminAssignmentsUseCase> putAdminAssignmentsUseCaseProvider;

  public CreateAssignmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider,
      Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider,
      Provider<PutAdminAssignmentsUseCase> putAdminAssignmentsUseCaseProvider) {
    this.analyticsProvider = analyticsProvider;
    this.getAssignmentTaskTypesUseCaseProvider = getAssignmentTaskTypesUseCaseProvider;
    this.getAssignmentsCandidatesUseCaseProvider = getAssignmentsCandidatesUseCaseProvider;
    this.putAdminAssignmentsUseCaseProvider = putAdminAssignmentsUseCaseProvider;
  }

  @Override
  public CreateAssignmentViewModel get() {
    // Analytics is handed over as an instance, use cases as providers
    return new CreateAssignmentViewModel(analyticsProvider.get(), getAssignmentTaskTypesUseCaseProvider, getAssignmentsCandidatesUseCaseProvider, putAdminAssignmentsUseCaseProvider);
  }

  /**
   * Parameter order, analytics first, must match the constructor; the three use case providers
   * have distinct generic types, so swapping them is a compile error rather than a silent mix-up.
   */
  public static Factory<CreateAssignmentViewModel> create(Provider<Analytics> analyticsProvider,
      Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider,
      Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider,
      Provider<PutAdminAssignmentsUseCase> putAdminAssignmentsUseCaseProvider) {
    return new CreateAssignmentViewModel_Factory(analyticsProvider, getAssignmentTaskTypesUseCaseProvider, getAssignmentsCandidatesUseCaseProvider, putAdminAssignmentsUseCaseProvider);
  }
}
