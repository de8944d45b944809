/*
 * Builds PickingSkipMarkReasonsFragmentPresenter objects from an analytics provider and a
 * PickingSkipMarkReasonsAdapter provider. It resolves both in get() and passes them to
 * newInstance. Analytics is the first argument throughout, as in the order-cancellation factory.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureorder.presentation.adapter.PickingSkipMarkReasonsAdapter;

import javax.inject.Provider;

public final class PickingSkipMarkReasonsFragmentPresenter_Factory implements Factory<PickingSkipMarkReasonsFragmentPresenter> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PickingSkipMarkReasonsAdapter> fragmentAdapterProvider;

  public PickingSkipMarkReasonsFragmentPresenter_Factory(Provider<Analytics> analyticsProvider,
      Provider<PickingSkipMarkReasonsAdapter> fragmentAdapterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  @Override
  public PickingSkipMarkReasonsFragmentPresenter get() {
    // Each call makes a new presenter. Analytics is requested before the adapter, and a throw from
    // either aborts construction.
    return newInstance(analyticsProvider.get(), fragmentAdapterProvider.get());
  }

  public static PickingSkipMarkReasonsFragmentPresenter_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<PickingSkipMarkReasonsAdapter> fragmentAdapterProvider) {
    // Resolves nothing; it only wraps the constructor.
    return new PickingSkipMarkReasonsFragmentPresenter_Factory(analyticsProvider, fragmentAdapterProvider);
  }

  public static PickingSkipMarkReasonsFragmentPresenter newInstance(Analytics analytics,
      PickingSkipMarkReasonsAdapter fragmentAdapter) {
    return new PickingSkipMarkReasonsFragmentPresenter(analytics, fragmentAdapter);
  }
}
