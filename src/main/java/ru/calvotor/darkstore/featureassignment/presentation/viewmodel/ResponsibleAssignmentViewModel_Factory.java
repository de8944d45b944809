/*
 * Supplies ResponsibleAssignmentViewModel objects through Dagger's Factory interface. It stores
 * one task use-case provider and passes it unresolved to the view model constructor on each get(),
 * so no lookup happens when the view model is built.
 */
package ru.calvotor.darkstore.featureassignment.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResponsibleAssignmentViewModel_Factory implements Factory {
  private final Provider getTaskUseCaseProvider;

  public ResponsibleAssignmentViewModel_Factory(Provider getTaskUseCaseProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
  }

  @Override
  public ResponsibleAssignmentViewModel get() {
    return newInstance(getTaskUseCaseProvider);
  }

  public static ResponsibleAssignmentViewModel_Factory create(
      Provider getTaskUseCaseProvider) {
    return new ResponsibleAssignmentViewModel_Factory(getTaskUseCaseProvider);
  }

  public static ResponsibleAssignmentViewModel newInstance(
      Provider getTaskUseCaseProvider) {
    return new ResponsibleAssignmentViewModel(getTaskUseCaseProvider);
  }
}
