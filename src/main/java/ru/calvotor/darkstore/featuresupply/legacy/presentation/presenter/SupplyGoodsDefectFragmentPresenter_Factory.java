/*
 * Creates SupplyGoodsDefectFragmentPresenter objects through Dagger's Factory interface. get
 * resolves the single goods-defect adapter provider, casts the result to SupplyGoodsDefectAdapter
 * and passes it to newInstance. Nothing is cached, so repeated get calls return distinct
 * presenters.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyGoodsDefectAdapter;

import javax.inject.Provider;

public final class SupplyGoodsDefectFragmentPresenter_Factory implements Factory<SupplyGoodsDefectFragmentPresenter> {
  private final Provider fragmentAdapterProvider;

  public SupplyGoodsDefectFragmentPresenter_Factory(Provider fragmentAdapterProvider) {
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  @Override
  public SupplyGoodsDefectFragmentPresenter get() {
    return newInstance((SupplyGoodsDefectAdapter) fragmentAdapterProvider.get());
  }

  public static SupplyGoodsDefectFragmentPresenter_Factory create(
      Provider fragmentAdapterProvider) {
    return new SupplyGoodsDefectFragmentPresenter_Factory(fragmentAdapterProvider);
  }

  /**
   * Builds the presenter directly from a given adapter, skipping provider lookup.
   */
  public static SupplyGoodsDefectFragmentPresenter newInstance(
      SupplyGoodsDefectAdapter fragmentAdapter) {
    return new SupplyGoodsDefectFragmentPresenter(fragmentAdapter);
  }
}
