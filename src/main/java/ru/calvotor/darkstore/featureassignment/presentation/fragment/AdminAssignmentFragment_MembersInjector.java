/*
 * Fills the presenter field of an AdminAssignmentFragment that Dagger did not construct itself:
 * injectMembers() asks presenterProvider for a presenter and writes it through the static
 * injectPresenter(), which needs that field to be reachable from this package.
 */
package ru.calvotor.darkstore.featureassignment.presentation.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calvotor.darkstore.featureassignment.presentation.presenter.AdminAssignmentPresenter;

public final class AdminAssignmentFragment_MembersInjector implements MembersInjector<AdminAssignmentFragment> {
  private final Provider<AdminAssignmentPresenter> presenterProvider;

  public AdminAssignmentFragment_MembersInjector(Provider<AdminAssignmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdminAssignmentFragment> create(
      Provider<AdminAssignmentPresenter> presenterProvider) {
    return new AdminAssignmentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AdminAssignmentFragment instance) {
    // Calling this again replaces the presenter with whatever the provider returns next.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AdminAssignmentFragment instance,
      AdminAssignmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
