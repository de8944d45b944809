/*
 * Wires a PickingOversizedFragment's presenter and analytics fields from two Dagger providers held
 * as final fields. injectMembers reads each provider once per call and writes the values through
 * the static setters. Those setters can also set a single field without going through any
 * provider.
 */
package app.obvorio.featureorder.presentation.fragment;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.featureorder.presentation.presenter.PickingOversizedFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickingOversizedFragment_MembersInjector implements MembersInjector<PickingOversizedFragment> {
  private final Provider<PickingOversizedFragmentPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public PickingOversizedFragment_MembersInjector(
      Provider<PickingOversizedFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * A static route to the constructor that keeps both providers unchanged.
   */
  public static MembersInjector<PickingOversizedFragment> create(
      Provider<PickingOversizedFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new PickingOversizedFragment_MembersInjector(presenterProvider, analyticsProvider);
}

  @Override
  public void injectMembers(PickingOversizedFragment instance) {
    // If the analytics provider on the next line throws, the presenter assigned here stays set and
    // analytics is left untouched.
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(PickingOversizedFragment instance,
      PickingOversizedFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(PickingOversizedFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
