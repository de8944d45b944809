/*
 * Fills the presenter and analytics fields of a DeliveryTypeFragment from two stored providers.
 * create is a plain factory that returns the same kind of object as the constructor. injectMembers
 * asks each provider for a value on every call and assigns it through the static inject methods,
 * presenter before analytics.
 */
package app.obvorio.featureorder.presentation.fragment;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.featureorder.presentation.presenter.DeliveryTypeFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryTypeFragment_MembersInjector implements MembersInjector<DeliveryTypeFragment> {
  private final Provider<DeliveryTypeFragmentPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public DeliveryTypeFragment_MembersInjector(
      Provider<DeliveryTypeFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DeliveryTypeFragment> create(
      Provider<DeliveryTypeFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new DeliveryTypeFragment_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(DeliveryTypeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(DeliveryTypeFragment instance,
      DeliveryTypeFragmentPresenter presenter) {
    // This is a plain field write with no check, so a null presenter is stored as is and a null
    // instance throws NullPointerException.
    instance.presenter = presenter;
  }

  public static void injectAnalytics(DeliveryTypeFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
