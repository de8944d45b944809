/*
 * Sets the presenter and analytics fields of a CreateAssignmentChooseResponsibleFragment from two
 * providers held since construction. injectMembers() pulls one object from each provider and
 * writes it via the static helpers, which reach the fields directly because the fragment sits in
 * the same package.
 */
package ru.calvotor.darkstore.featureassignment.presentation.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureassignment.presentation.presenter.CreateAssignmentChooseResponsiblePresenter;

public final class CreateAssignmentChooseResponsibleFragment_MembersInjector implements MembersInjector<CreateAssignmentChooseResponsibleFragment> {
  private final Provider<CreateAssignmentChooseResponsiblePresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public CreateAssignmentChooseResponsibleFragment_MembersInjector(
      Provider<CreateAssignmentChooseResponsiblePresenter> presenterProvider, Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<CreateAssignmentChooseResponsibleFragment> create(
      Provider<CreateAssignmentChooseResponsiblePresenter> presenterProvider, Provider<Analytics> analyticsProvider) {
    return new CreateAssignmentChooseResponsibleFragment_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(CreateAssignmentChooseResponsibleFragment instance) {
    // The presenter is resolved and stored before analytics is fetched, so a failure in
    // analyticsProvider leaves the fragment with a presenter but no new analytics; a null instance
    // throws NullPointerException only after presenterProvider.get() has already run.
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(CreateAssignmentChooseResponsibleFragment instance,
      CreateAssignmentChooseResponsiblePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(CreateAssignmentChooseResponsibleFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
