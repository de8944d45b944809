/*
 * Creates ResponsibleAssignmentViewModel instances from a single GetAssignmentTaskUseCase
 * provider, which is forwarded rather than resolved, so this factory never requests the use case
 * itself; each get() returns a new view model.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentTaskUseCase;

public final class ResponsibleAssignmentViewModel_Factory implements Factory<ResponsibleAssignmentViewModel> {
  private final Provider<GetAssignmentTaskUseCase> getTaskUseCaseProvider;

  public ResponsibleAssignmentViewModel_Factory(
      Provider<GetAssignmentTaskUseCase> getTaskUseCaseProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
  }

  @Override
  public ResponsibleAssignmentViewModel get() {
    // The use case is handed over as a provider
    return new ResponsibleAssignmentViewModel(getTaskUseCaseProvider);
  }

  /**
   * Equivalent to the constructor; the provider is stored without being called.
   */
  public static Factory<ResponsibleAssignmentViewModel> create(
      Provider<GetAssignmentTaskUseCase> getTaskUseCaseProvider) {
    return new ResponsibleAssignmentViewModel_Factory(getTaskUseCaseProvider);
  }
}
