/*
 * Builds DeliveryPostProcessingFragmentPresenter objects from three providers, resolving two of
 * them per get call. The adapter and analytics providers are turned into values in get. The user
 * shift provider is handed to the presenter as a provider, leaving its resolution to the
 * presenter. newInstance and create keep the same three-position order: adapter, user shift,
 * analytics.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryPostProcessingFragmentAdapter;

import javax.inject.Provider;

public final class DeliveryPostProcessingFragmentPresenter_Factory implements Factory<DeliveryPostProcessingFragmentPresenter> {
  private final Provider<DeliveryPostProcessingFragmentAdapter> fragmentAdapterProvider;

  /**
   * Never resolved in this factory; get forwards the provider object itself to the presenter.
   */
  private final Provider userShiftProvider;

  private final Provider<Analytics> analyticsProvider;

  public DeliveryPostProcessingFragmentPresenter_Factory(
      Provider<DeliveryPostProcessingFragmentAdapter> fragmentAdapterProvider,
      Provider userShiftProvider,
      Provider<Analytics> analyticsProvider) {
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.userShiftProvider = userShiftProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DeliveryPostProcessingFragmentPresenter get() {
    // The adapter is resolved before analytics, and the user shift provider sits between them
    // unresolved; if the adapter provider throws, analytics is not asked.
    return newInstance(fragmentAdapterProvider.get(), userShiftProvider, analyticsProvider.get());
  }

  public static DeliveryPostProcessingFragmentPresenter_Factory create(
      Provider<DeliveryPostProcessingFragmentAdapter> fragmentAdapterProvider,
      Provider userShiftProvider,
      Provider<Analytics> analyticsProvider) {
    // Same parameter order as the constructor, so the raw provider must go in the middle position.
    return new DeliveryPostProcessingFragmentPresenter_Factory(fragmentAdapterProvider, userShiftProvider, analyticsProvider);
  }

  /**
   * userShiftProvider is a raw Provider, so any provider is accepted here without a
   * compile-time type check.
   */
  public static DeliveryPostProcessingFragmentPresenter newInstance(
      DeliveryPostProcessingFragmentAdapter fragmentAdapter,
      Provider userShiftProvider, Analytics analytics) {
    return new DeliveryPostProcessingFragmentPresenter(fragmentAdapter, userShiftProvider, analytics);
  }
}
