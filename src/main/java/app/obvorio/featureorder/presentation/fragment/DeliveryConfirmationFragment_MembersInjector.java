/*
 * Assigns the presenter and analytics fields of an existing DeliveryConfirmationFragment.
 * injectMembers resolves the presenter provider first and the analytics provider second, passing
 * each value to a static helper that writes the field directly. The helpers are plain setters
 * usable on their own, and create() wraps the two providers in a new injector.
 */
package app.obvorio.featureorder.presentation.fragment;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.featureorder.presentation.presenter.DeliveryConfirmationFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryConfirmationFragment_MembersInjector implements MembersInjector<DeliveryConfirmationFragment> {
  private final Provider<DeliveryConfirmationFragmentPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public DeliveryConfirmationFragment_MembersInjector(
      Provider<DeliveryConfirmationFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DeliveryConfirmationFragment> create(
      Provider<DeliveryConfirmationFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new DeliveryConfirmationFragment_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(DeliveryConfirmationFragment instance) {
    // A presenter is obtained on every injection, so repeated calls may swap in a new one
    // depending on the provider.
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(DeliveryConfirmationFragment instance,
      DeliveryConfirmationFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(DeliveryConfirmationFragment instance, Analytics analytics) {
    // Plain assignment; null is stored without any check.
    instance.analytics = analytics;
  }
}
