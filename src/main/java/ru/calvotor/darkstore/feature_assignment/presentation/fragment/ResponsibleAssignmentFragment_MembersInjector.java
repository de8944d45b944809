/*
 * Injects a ResponsibleAssignmentPresenter into the presenter field of an existing
 * ResponsibleAssignmentFragment. The fragment must pass through injectMembers before it touches
 * presenter.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calvotor.darkstore.feature_assignment.presentation.presenter.ResponsibleAssignmentPresenter;

public final class ResponsibleAssignmentFragment_MembersInjector implements MembersInjector<ResponsibleAssignmentFragment> {
  private final Provider<ResponsibleAssignmentPresenter> presenterProvider;

  public ResponsibleAssignmentFragment_MembersInjector(
      Provider<ResponsibleAssignmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResponsibleAssignmentFragment> create(
      Provider<ResponsibleAssignmentPresenter> presenterProvider) {
    return new ResponsibleAssignmentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResponsibleAssignmentFragment instance) {
    // A presenter is obtained from the provider on each call. Whether it is shared across
    // fragments is decided by the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This static setter writes the field directly, so a caller can supply a presenter without going
   * through the provider.
   */
  public static void injectPresenter(ResponsibleAssignmentFragment instance,
      ResponsibleAssignmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
