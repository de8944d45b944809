/*
 * Builds SupplyGoodsDefectFragmentPresenter objects, each given one SupplyGoodsDefectAdapter drawn
 * from the Provider held since construction.
 */
package app.obvorio.featuresupply.presentation.presenter;

import app.obvorio.featuresupply.presentation.adapter.SupplyGoodsDefectAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyGoodsDefectFragmentPresenter_Factory implements Factory<SupplyGoodsDefectFragmentPresenter> {
  private final Provider<SupplyGoodsDefectAdapter> fragmentAdapterProvider;

  public SupplyGoodsDefectFragmentPresenter_Factory(
      Provider<SupplyGoodsDefectAdapter> fragmentAdapterProvider) {
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  @Override
  public SupplyGoodsDefectFragmentPresenter get() {
    // Every call asks the provider again and builds a new presenter. Any failure from the provider
    // passes straight to the caller, and no presenter is made.
    return new SupplyGoodsDefectFragmentPresenter(fragmentAdapterProvider.get());
  }

  public static Factory<SupplyGoodsDefectFragmentPresenter> create(
      Provider<SupplyGoodsDefectAdapter> fragmentAdapterProvider) {
    return new SupplyGoodsDefectFragmentPresenter_Factory(fragmentAdapterProvider);
  }
}
