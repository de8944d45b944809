/*
 * Fills the presenter and analytics fields of a PickingOversizedFragment. The two providers are
 * fixed at construction, either directly or through create. injectMembers resolves them and routes
 * each value through a static setter that may also be called alone. Apart from those providers
 * nothing is stored.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;


import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureorder.presentation.presenter.PickingOversizedFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of an existing PickingOversizedFragment; it creates nothing and leaves other fields
 * alone. Each provider is asked again on every injectMembers call.
 */
public final class PickingOversizedFragment_MembersInjector implements MembersInjector<PickingOversizedFragment> {
  /**
   * Asked before analyticsProvider, so a failure here leaves both fields untouched.
   */
  private final Provider<PickingOversizedFragmentPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public PickingOversizedFragment_MembersInjector(Provider<PickingOversizedFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PickingOversizedFragment> create(Provider<PickingOversizedFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new PickingOversizedFragment_MembersInjector(presenterProvider, analyticsProvider);
  }

  /**
   * No checks on the instance or the values: a null instance throws NullPointerException, and a
   * null value is stored as is.
   */
  @Override
  public void injectMembers(PickingOversizedFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(PickingOversizedFragment instance, PickingOversizedFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(PickingOversizedFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
