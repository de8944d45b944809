/*
 * Writes a ResponsibleAssignmentPresenter into the presenter field of a
 * ResponsibleAssignmentFragment; create() wraps a provider in an injector, and injectMembers()
 * resolves it once per call and delegates the assignment to the static injectPresenter().
 */
package ru.calvotor.darkstore.featureassignment.presentation.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calvotor.darkstore.featureassignment.presentation.presenter.ResponsibleAssignmentPresenter;

public final class ResponsibleAssignmentFragment_MembersInjector implements MembersInjector<ResponsibleAssignmentFragment> {
  private final Provider<ResponsibleAssignmentPresenter> presenterProvider;

  public ResponsibleAssignmentFragment_MembersInjector(Provider<ResponsibleAssignmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResponsibleAssignmentFragment> create(
      Provider<ResponsibleAssignmentPresenter> presenterProvider) {
    return new ResponsibleAssignmentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResponsibleAssignmentFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Usable without the injector: it stores the given presenter as is, overwriting any earlier
   * value.
   */
  public static void injectPresenter(ResponsibleAssignmentFragment instance,
      ResponsibleAssignmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
