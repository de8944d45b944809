/*
 * Supplies a PickingListFragment with its presenter, analytics and app mediator, taking each from
 * its own Dagger provider. The providers are kept from construction. Each injectMembers call
 * fetches all three and assigns them through the static setters in the order presenter, analytics,
 * mediator. Adding or removing a dependency means changing the fields, the constructor, create and
 * injectMembers together.
 */
package app.obvorio.featureorder.presentation.fragment;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.core_di.mediator.AppMediator;
import app.obvorio.featureorder.presentation.presenter.PickingListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickingListFragment_MembersInjector implements MembersInjector<PickingListFragment> {
  private final Provider<PickingListPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppMediator> appMediatorProvider;

  public PickingListFragment_MembersInjector(Provider<PickingListPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider, Provider<AppMediator> appMediatorProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.appMediatorProvider = appMediatorProvider;
  }

  public static MembersInjector<PickingListFragment> create(
      Provider<PickingListPresenter> presenterProvider, Provider<Analytics> analyticsProvider,
      Provider<AppMediator> appMediatorProvider) {
    return new PickingListFragment_MembersInjector(presenterProvider, analyticsProvider, appMediatorProvider);
}

  @Override
  public void injectMembers(PickingListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    // The mediator is assigned last, after presenter and analytics are already set on the
    // fragment, so a failure in this provider leaves those two in place.
    injectAppMediator(instance, appMediatorProvider.get());
  }

  public static void injectPresenter(PickingListFragment instance, PickingListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(PickingListFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAppMediator(PickingListFragment instance, AppMediator appMediator) {
    // Overwrites any previous mediator without checking it.
    instance.appMediator = appMediator;
  }
}
