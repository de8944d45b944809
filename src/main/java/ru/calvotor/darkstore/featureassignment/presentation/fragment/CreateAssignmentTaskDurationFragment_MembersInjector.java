/*
 * Supplies a CreateAssignmentTaskDurationFragment with its analytics and presenter after the
 * fragment exists, taking one object from each stored provider per injectMembers() call. Unlike
 * the presenter-first injectors, this one resolves and assigns analytics first.
 */
package ru.calvotor.darkstore.featureassignment.presentation.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureassignment.presentation.presenter.CreateAssignmentTaskDurationPresenter;

public final class CreateAssignmentTaskDurationFragment_MembersInjector implements MembersInjector<CreateAssignmentTaskDurationFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CreateAssignmentTaskDurationPresenter> presenterProvider;

  public CreateAssignmentTaskDurationFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<CreateAssignmentTaskDurationPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateAssignmentTaskDurationFragment> create(
      Provider<Analytics> analyticsProvider, Provider<CreateAssignmentTaskDurationPresenter> presenterProvider) {
    return new CreateAssignmentTaskDurationFragment_MembersInjector(analyticsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CreateAssignmentTaskDurationFragment instance) {
    // Order matters only on failure: if presenterProvider.get() throws, analytics is already
    // assigned and presenter is left untouched.
    injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAnalytics(CreateAssignmentTaskDurationFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Assigns the field directly with no null check, so passing null clears the presenter.
   */
  public static void injectPresenter(CreateAssignmentTaskDurationFragment instance,
      CreateAssignmentTaskDurationPresenter presenter) {
    instance.presenter = presenter;
  }
}
