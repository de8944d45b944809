/*
 * Sets a DeliveryTypeFragment's presenter and analytics fields from two Dagger providers. The
 * constructor or create only stores the providers. injectMembers resolves each one once per call
 * and passes the value to a static setter, which assigns the fragment field directly.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureorder.presentation.presenter.DeliveryTypeFragmentPresenter;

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
    // The presenter is assigned before analytics, so an exception from the presenter provider
    // leaves analytics unset on this instance.
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(DeliveryTypeFragment instance,
      DeliveryTypeFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(DeliveryTypeFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
