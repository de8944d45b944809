/*
 * Sets three fields of a DeliveryListFragment (presenter, analytics and appMediator) from
 * providers supplied when the injector is made. injectMembers pulls one value from each provider
 * in that fixed order and assigns it with the matching static inject method. Each of those methods
 * can also be called alone to set or replace a single field, for example in a test.
 */
package app.obvorio.featureorder.presentation.fragment;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.core_di.mediator.AppMediator;
import app.obvorio.featureorder.presentation.presenter.DeliveryListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryListFragment_MembersInjector implements MembersInjector<DeliveryListFragment> {
  private final Provider<DeliveryListPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * This third provider sets this injector apart from the two-field ones in this package; its
   * value is written to appMediator last.
   */
  private final Provider<AppMediator> appMediatorProvider;

  public DeliveryListFragment_MembersInjector(Provider<DeliveryListPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider, Provider<AppMediator> appMediatorProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.appMediatorProvider = appMediatorProvider;
  }

  public static MembersInjector<DeliveryListFragment> create(
      Provider<DeliveryListPresenter> presenterProvider, Provider<Analytics> analyticsProvider,
      Provider<AppMediator> appMediatorProvider) {
    return new DeliveryListFragment_MembersInjector(presenterProvider, analyticsProvider, appMediatorProvider);
  }

  @Override
  public void injectMembers(DeliveryListFragment instance) {
    // There are no null checks, so a null instance fails with NullPointerException on the first
    // assignment, after presenterProvider.get() has already run.
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAppMediator(instance, appMediatorProvider.get());
  }

  public static void injectPresenter(DeliveryListFragment instance,
      DeliveryListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(DeliveryListFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAppMediator(DeliveryListFragment instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }
}
