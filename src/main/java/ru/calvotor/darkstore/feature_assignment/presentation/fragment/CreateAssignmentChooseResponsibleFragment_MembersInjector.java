/*
 * Injects a CreateAssignmentChooseResponsiblePresenter and an Analytics instance into an existing
 * CreateAssignmentChooseResponsibleFragment. Both providers are held for the injector's lifetime
 * and resolved only inside injectMembers, so each injection asks them again.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.fragment;

import app.obvorio.common.interfaces.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calvotor.darkstore.feature_assignment.presentation.presenter.CreateAssignmentChooseResponsiblePresenter;

public final class CreateAssignmentChooseResponsibleFragment_MembersInjector implements MembersInjector<CreateAssignmentChooseResponsibleFragment> {
  private final Provider<CreateAssignmentChooseResponsiblePresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public CreateAssignmentChooseResponsibleFragment_MembersInjector(
      Provider<CreateAssignmentChooseResponsiblePresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<CreateAssignmentChooseResponsibleFragment> create(
      Provider<CreateAssignmentChooseResponsiblePresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    // The presenter provider comes first and the analytics provider second, matching the
    // constructor.
    return new CreateAssignmentChooseResponsibleFragment_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(CreateAssignmentChooseResponsibleFragment instance) {
    // The presenter is assigned before analytics. If presenterProvider.get() throws, analytics is
    // left unset.
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The value is written straight to the fragment's field with no null check, so a null presenter
   * is stored as is.
   */
  public static void injectPresenter(CreateAssignmentChooseResponsibleFragment instance,
      CreateAssignmentChooseResponsiblePresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * This is exposed statically, so another injector can set analytics alone with an instance it
   * already resolved.
   */
  public static void injectAnalytics(CreateAssignmentChooseResponsibleFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
