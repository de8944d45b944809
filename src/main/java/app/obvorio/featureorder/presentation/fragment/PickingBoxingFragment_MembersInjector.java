/*
 * Gives an existing PickingBoxingFragment its presenter and analytics collaborators, using two
 * stored Dagger providers. injectMembers pulls one value from each provider per call and routes it
 * through the static setters. Those setters can also be called on their own to set a single field.
 */
package app.obvorio.featureorder.presentation.fragment;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.featureorder.presentation.presenter.PickingBoxingFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickingBoxingFragment_MembersInjector implements MembersInjector<PickingBoxingFragment> {
  private final Provider<PickingBoxingFragmentPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public PickingBoxingFragment_MembersInjector(
      Provider<PickingBoxingFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PickingBoxingFragment> create(
      Provider<PickingBoxingFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new PickingBoxingFragment_MembersInjector(presenterProvider, analyticsProvider);
}

  @Override
  public void injectMembers(PickingBoxingFragment instance) {
    // Each injectMembers call calls get on both providers again, because nothing is cached in this
    // injector.
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(PickingBoxingFragment instance,
      PickingBoxingFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(PickingBoxingFragment instance, Analytics analytics) {
    // This is a plain assignment, so whatever analytics value arrives, null included, replaces the
    // current field.
    instance.analytics = analytics;
  }
}
