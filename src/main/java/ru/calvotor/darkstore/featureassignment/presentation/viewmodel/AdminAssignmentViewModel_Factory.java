/*
 * Constructs AdminAssignmentViewModel instances through Dagger's Factory interface. Both stored
 * providers reach the view model unresolved, so get() performs no lookups and only calls the
 * constructor through newInstance. create gives a static way to obtain the factory.
 */
package ru.calvotor.darkstore.featureassignment.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminAssignmentViewModel_Factory implements Factory {
  private final Provider getTaskUseCaseProvider;

  private final Provider postFinishAdminAssignmentUseCaseProvider;

  public AdminAssignmentViewModel_Factory(Provider getTaskUseCaseProvider,
      Provider postFinishAdminAssignmentUseCaseProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.postFinishAdminAssignmentUseCaseProvider = postFinishAdminAssignmentUseCaseProvider;
  }

  @Override
  public AdminAssignmentViewModel get() {
    // Both parameters are plain Provider, so swapping them would still compile. The order must
    // stay the task use case, then the finish use case, as newInstance expects.
    return newInstance(getTaskUseCaseProvider, postFinishAdminAssignmentUseCaseProvider);
  }

  public static AdminAssignmentViewModel_Factory create(Provider getTaskUseCaseProvider,
      Provider postFinishAdminAssignmentUseCaseProvider) {
    return new AdminAssignmentViewModel_Factory(getTaskUseCaseProvider, postFinishAdminAssignmentUseCaseProvider);
  }

  public static AdminAssignmentViewModel newInstance(
      Provider getTaskUseCaseProvider,
      Provider postFinishAdminAssignmentUseCaseProvider) {
    return new AdminAssignmentViewModel(getTaskUseCaseProvider, postFinishAdminAssignmentUseCaseProvider);
  }
}
