/*
 * Supplies CreateAssignmentViewModel instances through Dagger's Factory interface. The constructor
 * stores three use-case providers. get() forwards them unresolved through newInstance to the view
 * model constructor, so no use case is looked up when the view model is built. create and
 * newInstance let callers obtain the factory or the view model without using the instance method.
 */
package ru.calvotor.darkstore.featureassignment.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAssignmentViewModel_Factory implements Factory {
  private final Provider getAssignmentTaskTypesUseCaseProvider;

  private final Provider getAssignmentsCandidatesUseCaseProvider;

  private final Provider putAdminAssignmentsUseCaseProvider;

  /**
   * The parameter order here fixes which field each provider lands in. create passes them in the
   * same order, so changing the order in one signature means changing it at every caller.
   */
  public CreateAssignmentViewModel_Factory(
      Provider getAssignmentTaskTypesUseCaseProvider,
      Provider getAssignmentsCandidatesUseCaseProvider,
      Provider putAdminAssignmentsUseCaseProvider) {
    this.getAssignmentTaskTypesUseCaseProvider = getAssignmentTaskTypesUseCaseProvider;
    this.getAssignmentsCandidatesUseCaseProvider = getAssignmentsCandidatesUseCaseProvider;
    this.putAdminAssignmentsUseCaseProvider = putAdminAssignmentsUseCaseProvider;
  }

  @Override
  public CreateAssignmentViewModel get() {
    // All three parameters have the type Provider, so the compiler cannot catch swapped
    // arguments. The order must stay task types, candidates, then put assignments.
    return newInstance(getAssignmentTaskTypesUseCaseProvider, getAssignmentsCandidatesUseCaseProvider, putAdminAssignmentsUseCaseProvider);
  }

  public static CreateAssignmentViewModel_Factory create(
      Provider getAssignmentTaskTypesUseCaseProvider,
      Provider getAssignmentsCandidatesUseCaseProvider,
      Provider putAdminAssignmentsUseCaseProvider) {
    return new CreateAssignmentViewModel_Factory(getAssignmentTaskTypesUseCaseProvider, getAssignmentsCandidatesUseCaseProvider, putAdminAssignmentsUseCaseProvider);
  }

  /**
   * Builds a view model directly from providers the caller already holds. Each call yields a new
   * object.
   */
  public static CreateAssignmentViewModel newInstance(
      Provider getAssignmentTaskTypesUseCaseProvider,
      Provider getAssignmentsCandidatesUseCaseProvider,
      Provider putAdminAssignmentsUseCaseProvider) {
    return new CreateAssignmentViewModel(getAssignmentTaskTypesUseCaseProvider, getAssignmentsCandidatesUseCaseProvider, putAdminAssignmentsUseCaseProvider);
  }
}
