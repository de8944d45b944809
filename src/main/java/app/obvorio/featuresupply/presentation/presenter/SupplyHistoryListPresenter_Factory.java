/*
 * Builds SupplyHistoryListPresenter objects from a Provider of SupplyListAdapter and a Provider of
 * Analytics. get draws one value from each, adapter first, and passes them to a new presenter's
 * constructor.
 */
package app.obvorio.featuresupply.presentation.presenter;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.featuresupply.presentation.adapter.SupplyListAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyHistoryListPresenter_Factory implements Factory<SupplyHistoryListPresenter> {
  private final Provider<SupplyListAdapter> adapterProvider;

  private final Provider<Analytics> analyticsProvider;

  public SupplyHistoryListPresenter_Factory(Provider<SupplyListAdapter> adapterProvider,
      Provider<Analytics> analyticsProvider) {
    this.adapterProvider = adapterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SupplyHistoryListPresenter get() {
    return new SupplyHistoryListPresenter(adapterProvider.get(), analyticsProvider.get());
  }

  /**
   * Same as the constructor but typed as Factory, the form that callers wiring the graph use.
   */
  public static Factory<SupplyHistoryListPresenter> create(
      Provider<SupplyListAdapter> adapterProvider, Provider<Analytics> analyticsProvider) {
    return new SupplyHistoryListPresenter_Factory(adapterProvider, analyticsProvider);
  }
}
