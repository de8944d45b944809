package ru.calvotor.darkstore.featureassignment.presentation.viewmodel;

import dagger.internal.Factory;

import provider.DateFormatProvider;

/**
 * Factory for CreateAssignmentViewModel with three use-case providers. They keep the same order
 * through the constructor, create(), get() and newInstance().
 */
public final class CreateAssignmentViewModel_Factory implements Factory {
  private final DateFormatProvider getAssignmentTaskTypesUseCaseProvider;

  private final DateFormatProvider getAssignmentsCandidatesUseCaseProvider;

  private final DateFormatProvider putAdminAssignmentsUseCaseProvider;

  public CreateAssignmentViewModel_Factory(
      DateFormatProvider getAssignmentTaskTypesUseCaseProvider,
      DateFormatProvider getAssignmentsCandidatesUseCaseProvider,
      DateFormatProvider putAdminAssignmentsUseCaseProvider) {
    this.getAssignmentTaskTypesUseCaseProvider = getAssignmentTaskTypesUseCaseProvider;
    this.getAssignmentsCandidatesUseCaseProvider = getAssignmentsCandidatesUseCaseProvider;
    this.putAdminAssignmentsUseCaseProvider = putAdminAssignmentsUseCaseProvider;
  }

  @Override
  public CreateAssignmentViewModel get() {
    // All three parameters have the type DateFormatProvider, so the compiler cannot catch swapped
    // arguments. The order must stay task types, candidates, then put assignments.
    return newInstance(getAssignmentTaskTypesUseCaseProvider, getAssignmentsCandidatesUseCaseProvider, putAdminAssignmentsUseCaseProvider);
  }

  public static CreateAssignmentViewModel_Factory create(
      DateFormatProvider getAssignmentTaskTypesUseCaseProvider,
      DateFormatProvider getAssignmentsCandidatesUseCaseProvider,
      DateFormatProvider putAdminAssignmentsUseCaseProvider) {
    return new CreateAssignmentViewModel_Factory(getAssignmentTaskTypesUseCaseProvider, getAssignmentsCandidatesUseCaseProvider, putAdminAssignmentsUseCaseProvider);
  }

  public static CreateAssignmentViewModel newInstance(
      DateFormatProvider getAssignmentTaskTypesUseCaseProvider,
      DateFormatProvider getAssignmentsCandidatesUseCaseProvider,
      DateFormatProvider putAdminAssignmentsUseCaseProvider) {
    return new CreateAssignmentViewModel(getAssignmentTaskTypesUseCaseProvider, getAssignmentsCandidatesUseCaseProvider, putAdminAssignmentsUseCaseProvider);
  }
}
