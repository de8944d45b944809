/*
 * Sets the presenter and analytics fields of a PickingCrossDokingFragment from two Dagger
 * providers handed to the constructor or to create. injectMembers reads both providers and writes
 * the results through two static setters, presenter first. The setters touch only the fragment and
 * keep no state of their own.
 */
package app.obvorio.featureorder.presentation.fragment;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.featureorder.presentation.presenter.PickingCrossDokingFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickingCrossDokingFragment_MembersInjector implements MembersInjector<PickingCrossDokingFragment> {
  private final Provider<PickingCrossDokingFragmentPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public PickingCrossDokingFragment_MembersInjector(
      Provider<PickingCrossDokingFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PickingCrossDokingFragment> create(
      Provider<PickingCrossDokingFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    // Returns a new injector on every call, and two injectors built from the same providers act
    // the same way.
    return new PickingCrossDokingFragment_MembersInjector(presenterProvider, analyticsProvider);
}

  @Override
  public void injectMembers(PickingCrossDokingFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(PickingCrossDokingFragment instance,
      PickingCrossDokingFragmentPresenter presenter) {
    // The fragment field is written directly, so it cannot be private and must stay visible to
    // this package.
    instance.presenter = presenter;
  }

  public static void injectAnalytics(PickingCrossDokingFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
