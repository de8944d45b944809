/*
 * Fills three fields of an existing AdminAssignmentListFragment: its presenter, an Analytics
 * instance and an AppMediator. Each comes from its own provider, resolved when injectMembers runs,
 * and the fragment must be injected before it reads any of them.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.fragment;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.core_di.mediator.AppMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calvotor.darkstore.feature_assignment.presentation.presenter.AdminAssignmentListPresenter;

public final class AdminAssignmentListFragment_MembersInjector implements MembersInjector<AdminAssignmentListFragment> {
  /**
   * The three provider fields are fixed at construction and reused for every fragment this
   * injector handles.
   */
  private final Provider<AdminAssignmentListPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppMediator> appMediatorProvider;

  public AdminAssignmentListFragment_MembersInjector(
      Provider<AdminAssignmentListPresenter> presenterProvider, Provider<Analytics> analyticsProvider,
      Provider<AppMediator> appMediatorProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.appMediatorProvider = appMediatorProvider;
  }

  public static MembersInjector<AdminAssignmentListFragment> create(
      Provider<AdminAssignmentListPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider, Provider<AppMediator> appMediatorProvider) {
    // The arguments are forwarded in the same order as the constructor's parameters: presenter,
    // analytics, mediator.
    return new AdminAssignmentListFragment_MembersInjector(presenterProvider, analyticsProvider, appMediatorProvider);
  }

  @Override
  public void injectMembers(AdminAssignmentListFragment instance) {
    // Injection runs in a fixed order: presenter, then analytics, then app mediator. If a provider
    // throws, the fields set before it stay assigned and the later ones stay unset.
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAppMediator(instance, appMediatorProvider.get());
  }

  /**
   * Each static injector writes one field directly, so that field must be accessible from this
   * package.
   */
  public static void injectPresenter(AdminAssignmentListFragment instance,
      AdminAssignmentListPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * This can be called on its own to replace only the analytics dependency, without touching the
   * other two fields.
   */
  public static void injectAnalytics(AdminAssignmentListFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * A null mediator is stored as given, because no check happens here.
   */
  public static void injectAppMediator(AdminAssignmentListFragment instance,
      AppMediator appMediator) {
    instance.appMediator = appMediator;
  }
}
