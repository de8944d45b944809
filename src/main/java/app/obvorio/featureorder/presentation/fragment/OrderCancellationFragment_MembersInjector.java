/*
 * Injects an OrderCancellationFragment with its presenter and analytics. Two providers are held
 * from construction, and on each injectMembers call both are asked for a value, presenter first.
 * The values are written into fragment fields through static methods that other code can also call
 * one at a time.
 */
package app.obvorio.featureorder.presentation.fragment;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.featureorder.presentation.presenter.OrderCancellationFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCancellationFragment_MembersInjector implements MembersInjector<OrderCancellationFragment> {
  private final Provider<OrderCancellationFragmentPresenter> presenterProvider;

  /**
   * Read after the presenter provider, so it is never reached if that provider throws.
   */
  private final Provider<Analytics> analyticsProvider;

  public OrderCancellationFragment_MembersInjector(
      Provider<OrderCancellationFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<OrderCancellationFragment> create(
      Provider<OrderCancellationFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new OrderCancellationFragment_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(OrderCancellationFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(OrderCancellationFragment instance,
      OrderCancellationFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(OrderCancellationFragment instance, Analytics analytics) {
    // A direct write to the fragment's analytics field, which therefore cannot be private.
    instance.analytics = analytics;
  }
}
