package ru.calvotor.darkstore.featureassignment.presentation.viewmodel;

import dagger.internal.Factory;

import provider.DateFormatProvider;

/**
 * Holds a single provider and builds a new ResponsibleAssignmentViewModel on each get().
 */
public final class ResponsibleAssignmentViewModel_Factory implements Factory {
  private final DateFormatProvider getTaskUseCaseProvider;

  public ResponsibleAssignmentViewModel_Factory(DateFormatProvider getTaskUseCaseProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
  }

  @Override
  public ResponsibleAssignmentViewModel get() {
    // The provider is passed on unresolved, so this factory never reads it.
    return newInstance(getTaskUseCaseProvider);
  }

  public static ResponsibleAssignmentViewModel_Factory create(
      DateFormatProvider getTaskUseCaseProvider) {
    return new ResponsibleAssignmentViewModel_Factory(getTaskUseCaseProvider);
  }

  public static ResponsibleAssignmentViewModel newInstance(
      DateFormatProvider getTaskUseCaseProvider) {
    return new ResponsibleAssignmentViewModel(getTaskUseCaseProvider);
  }
}
