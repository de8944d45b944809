/*
 * Supplies CreateAssignmentChooseResponsiblePresenter instances: each get() call pulls one
 * Analytics and one CreateAssignmentChooseResponsibleAdapter from the stored providers and hands
 * them to a new presenter. The factory holds only the two providers, fixed at construction, so the
 * presenter's dependencies are whatever those providers yield at the moment of the call.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.presenter;

import app.obvorio.common.interfaces.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.feature_assignment.presentation.adapter.CreateAssignmentChooseResponsibleAdapter;

public final class CreateAssignmentChooseResponsiblePresenter_Factory implements Factory<CreateAssignmentChooseResponsiblePresenter> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CreateAssignmentChooseResponsibleAdapter> fragmentAdapterProvider;

  public CreateAssignmentChooseResponsiblePresenter_Factory(Provider<Analytics> analyticsProvider,
      Provider<CreateAssignmentChooseResponsibleAdapter> fragmentAdapterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the Analytics provider is queried before the
   * adapter provider on every call.
   */
  @Override
  public CreateAssignmentChooseResponsiblePresenter get() {
    return new CreateAssignmentChooseResponsiblePresenter(analyticsProvider.get(), fragmentAdapterProvider.get());
  }

  public static Factory<CreateAssignmentChooseResponsiblePresenter> create(
      Provider<Analytics> analyticsProvider,
      Provider<CreateAssignmentChooseResponsibleAdapter> fragmentAdapterProvider) {
    return new CreateAssignmentChooseResponsiblePresenter_Factory(analyticsProvider, fragmentAdapterProvider);
  }
}
