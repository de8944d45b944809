/*
 * Completes an UnpackBoxingFragment by setting its presenter and analytics from two Dagger
 * providers. The constructor and create just keep the providers. injectMembers gets one value from
 * each and stores them through the static setters, presenter then analytics, and returns nothing.
 */
package app.obvorio.featureorder.presentation.fragment;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.featureorder.presentation.presenter.UnpackBoxingFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnpackBoxingFragment_MembersInjector implements MembersInjector<UnpackBoxingFragment> {
  private final Provider<UnpackBoxingFragmentPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public UnpackBoxingFragment_MembersInjector(
      Provider<UnpackBoxingFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<UnpackBoxingFragment> create(
      Provider<UnpackBoxingFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new UnpackBoxingFragment_MembersInjector(presenterProvider, analyticsProvider);
}

  @Override
  public void injectMembers(UnpackBoxingFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    // Runs after the presenter is set, so the presenter is already assigned while the analytics
    // value is being fetched.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(UnpackBoxingFragment instance,
      UnpackBoxingFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(UnpackBoxingFragment instance, Analytics analytics) {
    // Replaces any earlier analytics reference, and a null is stored as given.
    instance.analytics = analytics;
  }
}
