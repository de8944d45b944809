/*
 * Builds OrderCancellationFragmentPresenter objects by taking an Analytics and an
 * OrderCancellationAdapter from the two providers it holds and passing them to the presenter
 * constructor. The constructor and create only store the providers. The work happens in get(),
 * which delegates to newInstance.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderCancellationAdapter;

import javax.inject.Provider;

public final class OrderCancellationFragmentPresenter_Factory implements Factory<OrderCancellationFragmentPresenter> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<OrderCancellationAdapter> fragmentAdapterProvider;

  public OrderCancellationFragmentPresenter_Factory(Provider<Analytics> analyticsProvider,
      Provider<OrderCancellationAdapter> fragmentAdapterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  @Override
  public OrderCancellationFragmentPresenter get() {
    // Java evaluates arguments left to right, so analytics is requested before the adapter. If
    // either provider throws, no presenter is built.
    return newInstance(analyticsProvider.get(), fragmentAdapterProvider.get());
  }

  public static OrderCancellationFragmentPresenter_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<OrderCancellationAdapter> fragmentAdapterProvider) {
    return new OrderCancellationFragmentPresenter_Factory(analyticsProvider, fragmentAdapterProvider);
  }

  public static OrderCancellationFragmentPresenter newInstance(Analytics analytics,
      OrderCancellationAdapter fragmentAdapter) {
    return new OrderCancellationFragmentPresenter(analytics, fragmentAdapter);
  }
}
