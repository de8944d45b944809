/*
 * Injects an AdminAssignmentPresenter into the presenter field of an existing
 * AdminAssignmentFragment. The fragment is created elsewhere and must be passed to injectMembers
 * before it uses presenter.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calvotor.darkstore.feature_assignment.presentation.presenter.AdminAssignmentPresenter;

public final class AdminAssignmentFragment_MembersInjector implements MembersInjector<AdminAssignmentFragment> {
  private final Provider<AdminAssignmentPresenter> presenterProvider;

  public AdminAssignmentFragment_MembersInjector(
      Provider<AdminAssignmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdminAssignmentFragment> create(
      Provider<AdminAssignmentPresenter> presenterProvider) {
    return new AdminAssignmentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AdminAssignmentFragment instance) {
    // The provider is queried once per injection. Whether repeated injections reuse one presenter
    // depends on that provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The field is assigned directly, so presenter must be visible from this package. The static
   * form lets callers inject a presenter they already hold.
   */
  public static void injectPresenter(AdminAssignmentFragment instance,
      AdminAssignmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
