/*
 * Builds SupplyGoodsRecordWeightFragmentPresenter objects from a Provider of
 * SupplyGoodsRecordWeightFragmentAdapter and a Provider of Analytics. Each get call draws one
 * adapter and one Analytics value, in that order, and passes them to a new presenter. create wraps
 * the constructor.
 */
package app.obvorio.featuresupply.presentation.presenter;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.featuresupply.presentation.adapter.SupplyGoodsRecordWeightFragmentAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyGoodsRecordWeightFragmentPresenter_Factory implements Factory<SupplyGoodsRecordWeightFragmentPresenter> {
  private final Provider<SupplyGoodsRecordWeightFragmentAdapter> adapterProvider;

  private final Provider<Analytics> analyticsProvider;

  public SupplyGoodsRecordWeightFragmentPresenter_Factory(
      Provider<SupplyGoodsRecordWeightFragmentAdapter> adapterProvider,
      Provider<Analytics> analyticsProvider) {
    this.adapterProvider = adapterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SupplyGoodsRecordWeightFragmentPresenter get() {
    // Both providers are asked on each call, so the factory keeps no presenter between calls and
    // two calls yield two distinct presenters.
    return new SupplyGoodsRecordWeightFragmentPresenter(adapterProvider.get(), analyticsProvider.get());
  }

  public static Factory<SupplyGoodsRecordWeightFragmentPresenter> create(
      Provider<SupplyGoodsRecordWeightFragmentAdapter> adapterProvider,
      Provider<Analytics> analyticsProvider) {
    return new SupplyGoodsRecordWeightFragmentPresenter_Factory(adapterProvider, analyticsProvider);
  }
}
