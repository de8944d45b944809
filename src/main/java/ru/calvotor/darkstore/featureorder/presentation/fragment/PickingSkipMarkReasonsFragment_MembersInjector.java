/*
 * Fills the presenter and analytics fields of a PickingSkipMarkReasonsFragment. Both providers are
 * stored at construction or through create. injectMembers resolves each one and hands the result
 * to a static setter; those setters only assign and can be used alone with values from elsewhere.
 * No other state exists.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;


import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureorder.presentation.presenter.PickingSkipMarkReasonsFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of an existing PickingSkipMarkReasonsFragment; it creates nothing and leaves other fields
 * alone. Each provider is asked again on every injectMembers call.
 */
public final class PickingSkipMarkReasonsFragment_MembersInjector implements MembersInjector<PickingSkipMarkReasonsFragment> {
  /**
   * Resolved before analyticsProvider, so if it throws, neither field changes.
   */
  private final Provider<PickingSkipMarkReasonsFragmentPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public PickingSkipMarkReasonsFragment_MembersInjector(Provider<PickingSkipMarkReasonsFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PickingSkipMarkReasonsFragment> create(Provider<PickingSkipMarkReasonsFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new PickingSkipMarkReasonsFragment_MembersInjector(presenterProvider, analyticsProvider);
  }

  /**
   * A null instance throws NullPointerException on the first assignment. Null values from the
   * providers are stored unchecked.
   */
  @Override
  public void injectMembers(PickingSkipMarkReasonsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(PickingSkipMarkReasonsFragment instance, PickingSkipMarkReasonsFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(PickingSkipMarkReasonsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
