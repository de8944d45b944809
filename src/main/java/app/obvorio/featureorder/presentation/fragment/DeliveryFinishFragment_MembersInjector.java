/*
 * Fills the presenter and analytics fields of a DeliveryFinishFragment from two providers, so the
 * fragment does not build them itself. The providers are kept from the constructor or create. Each
 * injectMembers call asks each provider for a value and writes it straight into the fragment's
 * fields, presenter first.
 */
package app.obvorio.featureorder.presentation.fragment;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.featureorder.presentation.presenter.DeliveryFinishFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryFinishFragment_MembersInjector implements MembersInjector<DeliveryFinishFragment> {
  /**
   * Held for the life of this injector; get() is called once per injectMembers call, not at
   * construction.
   */
  private final Provider<DeliveryFinishFragmentPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public DeliveryFinishFragment_MembersInjector(
      Provider<DeliveryFinishFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DeliveryFinishFragment> create(
      Provider<DeliveryFinishFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new DeliveryFinishFragment_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(DeliveryFinishFragment instance) {
    // If this get() throws, analytics is left unset, because the assignments run in order.
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(DeliveryFinishFragment instance,
      DeliveryFinishFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(DeliveryFinishFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
