/*
 * Sets the presenter and analytics fields of an OrderCancellationFragment from two Dagger
 * providers. The constructor or create stores the providers, and injectMembers resolves each one
 * per call and passes the value to a static setter. The setters assign the fragment fields
 * directly and can be used on their own when a caller already holds the value.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureorder.presentation.presenter.OrderCancellationFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCancellationFragment_MembersInjector implements MembersInjector<OrderCancellationFragment> {
  private final Provider<OrderCancellationFragmentPresenter> presenterProvider;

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
    // The presenter is resolved and assigned first; if its provider throws, analytics is never
    // assigned on this instance.
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(OrderCancellationFragment instance,
      OrderCancellationFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(OrderCancellationFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
