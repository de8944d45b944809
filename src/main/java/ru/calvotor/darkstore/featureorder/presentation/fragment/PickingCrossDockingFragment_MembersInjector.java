/*
 * Fills the presenter and analytics fields of a PickingCrossDockingFragment from two providers
 * held since construction. injectMembers resolves each provider and hands the value to a static
 * setter. Those setters can also be called on their own with values obtained elsewhere. No state
 * is kept beyond the two providers.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;


import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureorder.presentation.presenter.PickingCrossDockingFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of an existing PickingCrossDockingFragment; it creates nothing and leaves other fields
 * alone. Each provider is asked again on every injectMembers call.
 */
public final class PickingCrossDockingFragment_MembersInjector implements MembersInjector<PickingCrossDockingFragment> {
  /**
   * Resolved first in injectMembers, so if this get throws, analytics is left unset.
   */
  private final Provider<PickingCrossDockingFragmentPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public PickingCrossDockingFragment_MembersInjector(Provider<PickingCrossDockingFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PickingCrossDockingFragment> create(Provider<PickingCrossDockingFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new PickingCrossDockingFragment_MembersInjector(presenterProvider, analyticsProvider);
  }

  /**
   * A null instance fails with NullPointerException at the first assignment. Whatever get returns,
   * null included, is stored without checks.
   */
  @Override
  public void injectMembers(PickingCrossDockingFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(PickingCrossDockingFragment instance, PickingCrossDockingFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(PickingCrossDockingFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
