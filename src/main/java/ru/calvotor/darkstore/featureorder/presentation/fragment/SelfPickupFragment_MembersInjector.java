/*
 * Fills the presenter and analytics fields of a SelfPickupFragment. injectMembers resolves the two
 * stored providers, presenter first, and passes each value to a static setter. Those setters can
 * also be called alone. Nothing else is kept.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;


import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureorder.presentation.presenter.SelfPickupFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of an existing SelfPickupFragment; it creates nothing and leaves other fields
 * alone. Each provider is asked again on every injectMembers call.
 */
public final class SelfPickupFragment_MembersInjector implements MembersInjector<SelfPickupFragment> {
  /**
   * Resolved before analyticsProvider, so if it throws, neither field is written.
   */
  private final Provider<SelfPickupFragmentPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public SelfPickupFragment_MembersInjector(Provider<SelfPickupFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SelfPickupFragment> create(Provider<SelfPickupFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new SelfPickupFragment_MembersInjector(presenterProvider, analyticsProvider);
  }

  /**
   * A null instance throws NullPointerException; null values are stored without checks.
   */
  @Override
  public void injectMembers(SelfPickupFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(SelfPickupFragment instance, SelfPickupFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(SelfPickupFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
