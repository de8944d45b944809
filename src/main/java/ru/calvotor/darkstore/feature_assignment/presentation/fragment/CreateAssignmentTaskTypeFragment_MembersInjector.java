/*
 * Injects Analytics and a CreateAssignmentChooseTaskPresenter into an existing
 * CreateAssignmentTaskTypeFragment. Unlike the other fragment injectors here, analytics is
 * resolved and assigned before the presenter.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.fragment;

import app.obvorio.common.interfaces.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calvotor.darkstore.feature_assignment.presentation.presenter.CreateAssignmentChooseTaskPresenter;

public final class CreateAssignmentTaskTypeFragment_MembersInjector implements MembersInjector<CreateAssignmentTaskTypeFragment> {
  private final Provider<Analytics> analyticsProvider;

  /**
   * The presenter type here is CreateAssignmentChooseTaskPresenter, which fixes the declared type
   * of the fragment's presenter field.
   */
  private final Provider<CreateAssignmentChooseTaskPresenter> presenterProvider;

  public CreateAssignmentTaskTypeFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<CreateAssignmentChooseTaskPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateAssignmentTaskTypeFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<CreateAssignmentChooseTaskPresenter> presenterProvider) {
    // The parameter order is analytics first, then presenter, which differs from the sibling
    // injectors.
    return new CreateAssignmentTaskTypeFragment_MembersInjector(analyticsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CreateAssignmentTaskTypeFragment instance) {
    // Each provider is called once per injection, in this order. A failure in the analytics
    // provider leaves presenter unassigned.
    injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAnalytics(CreateAssignmentTaskTypeFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * The field is assigned directly, so it must be non-private and visible within this package.
   */
  public static void injectPresenter(CreateAssignmentTaskTypeFragment instance,
      CreateAssignmentChooseTaskPresenter presenter) {
    instance.presenter = presenter;
  }
}
