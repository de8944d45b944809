/*
 * Builds SupplyHistoryTaskFragmentPresenter objects from two stored Providers, one for a
 * SupplyTaskHistoryAdapter and one for Analytics. get resolves both, adapter first, and passes
 * them to the presenter's constructor. Every call produces a fresh presenter.
 */
package app.obvorio.featuresupply.presentation.presenter;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.featuresupply.presentation.adapter.SupplyTaskHistoryAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyHistoryTaskFragmentPresenter_Factory implements Factory<SupplyHistoryTaskFragmentPresenter> {
  private final Provider<SupplyTaskHistoryAdapter> adapterProvider;

  private final Provider<Analytics> analyticsProvider;

  public SupplyHistoryTaskFragmentPresenter_Factory(
      Provider<SupplyTaskHistoryAdapter> adapterProvider, Provider<Analytics> analyticsProvider) {
    this.adapterProvider = adapterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SupplyHistoryTaskFragmentPresenter get() {
    // If either provider throws, the exception reaches the caller of get and no presenter is
    // built.
    return new SupplyHistoryTaskFragmentPresenter(adapterProvider.get(), analyticsProvider.get());
  }

  public static Factory<SupplyHistoryTaskFragmentPresenter> create(
      Provider<SupplyTaskHistoryAdapter> adapterProvider, Provider<Analytics> analyticsProvider) {
    return new SupplyHistoryTaskFragmentPresenter_Factory(adapterProvider, analyticsProvider);
  }
}
