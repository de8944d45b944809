/*
 * Builds SupplyInfoFragmentPresenter objects from a Provider of Analytics and a Provider of
 * SupplyInfoAdapter, with a new presenter for each get call.
 */
package app.obvorio.featuresupply.presentation.presenter;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.featuresupply.presentation.adapter.SupplyInfoAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyInfoFragmentPresenter_Factory implements Factory<SupplyInfoFragmentPresenter> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<SupplyInfoAdapter> fragmentAdapterProvider;

  public SupplyInfoFragmentPresenter_Factory(Provider<Analytics> analyticsProvider,
      Provider<SupplyInfoAdapter> fragmentAdapterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  @Override
  public SupplyInfoFragmentPresenter get() {
    // Analytics is resolved and passed before the adapter here, the reverse of the other
    // two-argument factories in this package that take Analytics. The fields are declared in the
    // same order.
    return new SupplyInfoFragmentPresenter(analyticsProvider.get(), fragmentAdapterProvider.get());
  }

  public static Factory<SupplyInfoFragmentPresenter> create(Provider<Analytics> analyticsProvider,
      Provider<SupplyInfoAdapter> fragmentAdapterProvider) {
    return new SupplyInfoFragmentPresenter_Factory(analyticsProvider, fragmentAdapterProvider);
  }
}
