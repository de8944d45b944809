/*
 * Produces DeliveryTypeFragmentPresenter objects from two providers, analytics and the adapter.
 * get resolves both and passes them to newInstance, which calls the presenter constructor once per
 * call. Unlike the other factories here, analytics comes first in every parameter list.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryTypeFragmentAdapter;

import javax.inject.Provider;

public final class DeliveryTypeFragmentPresenter_Factory implements Factory<DeliveryTypeFragmentPresenter> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<DeliveryTypeFragmentAdapter> fragmentAdapterProvider;

  public DeliveryTypeFragmentPresenter_Factory(Provider<Analytics> analyticsProvider,
      Provider<DeliveryTypeFragmentAdapter> fragmentAdapterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  @Override
  public DeliveryTypeFragmentPresenter get() {
    // Analytics is resolved before the adapter, so an exception from the analytics provider means
    // the adapter provider is never asked.
    return newInstance(analyticsProvider.get(), fragmentAdapterProvider.get());
  }

  public static DeliveryTypeFragmentPresenter_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<DeliveryTypeFragmentAdapter> fragmentAdapterProvider) {
    return new DeliveryTypeFragmentPresenter_Factory(analyticsProvider, fragmentAdapterProvider);
  }

  public static DeliveryTypeFragmentPresenter newInstance(Analytics analytics,
      DeliveryTypeFragmentAdapter fragmentAdapter) {
    // Analytics must be the first argument, matching the presenter constructor.
    return new DeliveryTypeFragmentPresenter(analytics, fragmentAdapter);
  }
}
