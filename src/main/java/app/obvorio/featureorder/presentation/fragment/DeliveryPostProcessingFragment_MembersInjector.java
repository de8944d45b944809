/*
 * Writes a presenter and an analytics object into a DeliveryPostProcessingFragment. The injector
 * stores two providers at construction. Each injectMembers call asks both for a value, presenter
 * then analytics, and assigns them through the static helpers, which reach the fragment's fields
 * directly and so need those fields visible within this package.
 */
package app.obvorio.featureorder.presentation.fragment;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.featureorder.presentation.presenter.DeliveryPostProcessingFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryPostProcessingFragment_MembersInjector implements MembersInjector<DeliveryPostProcessingFragment> {
  private final Provider<DeliveryPostProcessingFragmentPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public DeliveryPostProcessingFragment_MembersInjector(
      Provider<DeliveryPostProcessingFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DeliveryPostProcessingFragment> create(
      Provider<DeliveryPostProcessingFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new DeliveryPostProcessingFragment_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(DeliveryPostProcessingFragment instance) {
    // Calling injectMembers again on the same fragment overwrites both fields with whatever the
    // providers return at that moment.
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(DeliveryPostProcessingFragment instance,
      DeliveryPostProcessingFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(DeliveryPostProcessingFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
