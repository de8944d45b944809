/*
 * Injects three fields into an AdminAssignmentListFragment instance: its presenter, analytics and
 * appMediator. The providers are stored at construction or via create(), and injectMembers()
 * resolves each one and writes it with the matching static inject method. Those static methods
 * assign package-visible fields directly, so they can also set a single field from an object the
 * caller already holds, with no provider involved.
 */
package ru.calvotor.darkstore.featureassignment.presentation.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.featureassignment.presentation.presenter.AdminAssignmentListPresenter;

public final class AdminAssignmentListFragment_MembersInjector implements MembersInjector<AdminAssignmentListFragment> {
  private final Provider<AdminAssignmentListPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppMediator> appMediatorProvider;

  public AdminAssignmentListFragment_MembersInjector(Provider<AdminAssignmentListPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider, Provider<AppMediator> appMediatorProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.appMediatorProvider = appMediatorProvider;
  }

  public static MembersInjector<AdminAssignmentListFragment> create(
      Provider<AdminAssignmentListPresenter> presenterProvider, Provider<Analytics> analyticsProvider,
      Provider<AppMediator> appMediatorProvider) {
    return new AdminAssignmentListFragment_MembersInjector(presenterProvider, analyticsProvider, appMediatorProvider);
  }

  @Override
  public void injectMembers(AdminAssignmentListFragment instance) {
    // Fields are set in this order; if a provider's get() throws, the fields already set keep
    // their new values and the later ones stay as they were.
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAppMediator(instance, appMediatorProvider.get());
  }

  public static void injectPresenter(AdminAssignmentListFragment instance,
      AdminAssignmentListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(AdminAssignmentListFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAppMediator(AdminAssignmentListFragment instance,
      AppMediator appMediator) {
    instance.appMediator = appMediator;
  }
}
