/*
 * Injects a presenter, a user shift provider and analytics into a HubPickingBoxingFragment.
 * injectMembers resolves the presenter and analytics providers on the spot but hands over the user
 * shift provider unresolved. The fragment therefore decides when, and how often, a user shift
 * value is produced.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureorder.presentation.presenter.HubPickingBoxingFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HubPickingBoxingFragment_MembersInjector implements MembersInjector<HubPickingBoxingFragment> {
  private final Provider<HubPickingBoxingFragmentPresenter> presenterProvider;

  /**
   * A raw Provider with no type argument, so the element type is not fixed in this class and the
   * fragment's field is typed as a plain Provider as well.
   */
  private final Provider userShiftProvider;

  private final Provider<Analytics> analyticsProvider;

  public HubPickingBoxingFragment_MembersInjector(
      Provider<HubPickingBoxingFragmentPresenter> presenterProvider,
      Provider userShiftProvider, Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.userShiftProvider = userShiftProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<HubPickingBoxingFragment> create(
      Provider<HubPickingBoxingFragmentPresenter> presenterProvider,
      Provider userShiftProvider, Provider<Analytics> analyticsProvider) {
    return new HubPickingBoxingFragment_MembersInjector(presenterProvider, userShiftProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(HubPickingBoxingFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    // Passes the provider object itself, with no get call, so no user shift value is created
    // during injection; each later get made through the fragment's field resolves it under the
    // provider's binding.
    injectUserShift(instance, userShiftProvider);
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(HubPickingBoxingFragment instance,
      HubPickingBoxingFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserShift(HubPickingBoxingFragment instance,
      Provider userShift) {
    instance.userShift = userShift;
  }

  public static void injectAnalytics(HubPickingBoxingFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
