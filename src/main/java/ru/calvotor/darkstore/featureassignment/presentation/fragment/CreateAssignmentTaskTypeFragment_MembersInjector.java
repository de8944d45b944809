/*
 * Injects analytics and presenter into a CreateAssignmentTaskTypeFragment; the presenter it
 * receives has the type CreateAssignmentChooseTaskPresenter, so the fragment's presenter field
 * must accept that type.
 */
package ru.calvotor.darkstore.featureassignment.presentation.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureassignment.presentation.presenter.CreateAssignmentChooseTaskPresenter;

/**
 * Both providers are final and fixed at construction, so one injector serves any number of
 * fragments, each getting whatever the providers return at injection time.
 */
public final class CreateAssignmentTaskTypeFragment_MembersInjector implements MembersInjector<CreateAssignmentTaskTypeFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CreateAssignmentChooseTaskPresenter> presenterProvider;

  public CreateAssignmentTaskTypeFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<CreateAssignmentChooseTaskPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateAssignmentTaskTypeFragment> create(
      Provider<Analytics> analyticsProvider, Provider<CreateAssignmentChooseTaskPresenter> presenterProvider) {
    return new CreateAssignmentTaskTypeFragment_MembersInjector(analyticsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CreateAssignmentTaskTypeFragment instance) {
    // Analytics is written before the presenter is requested; an exception from presenterProvider
    // leaves only analytics updated.
    injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAnalytics(CreateAssignmentTaskTypeFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPresenter(CreateAssignmentTaskTypeFragment instance,
      CreateAssignmentChooseTaskPresenter presenter) {
    instance.presenter = presenter;
  }
}
