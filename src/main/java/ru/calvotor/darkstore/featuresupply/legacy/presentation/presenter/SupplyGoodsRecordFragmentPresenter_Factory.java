/*
 * Supplies SupplyGoodsRecordFragmentPresenter objects through Dagger's Factory interface from one
 * GoodsRecordFragmentAdapter provider. get queries that provider once per call, casts the result
 * and passes it to newInstance. Each call therefore constructs a separate presenter.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.GoodsRecordFragmentAdapter;

import javax.inject.Provider;

public final class SupplyGoodsRecordFragmentPresenter_Factory implements Factory<SupplyGoodsRecordFragmentPresenter> {
  private final Provider fragmentAdapterProvider;

  public SupplyGoodsRecordFragmentPresenter_Factory(Provider fragmentAdapterProvider) {
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  @Override
  public SupplyGoodsRecordFragmentPresenter get() {
    return newInstance((GoodsRecordFragmentAdapter) fragmentAdapterProvider.get());
  }

  public static SupplyGoodsRecordFragmentPresenter_Factory create(
      Provider fragmentAdapterProvider) {
    return new SupplyGoodsRecordFragmentPresenter_Factory(fragmentAdapterProvider);
  }

  /**
   * Builds the presenter directly from an adapter already in hand, without a provider.
   */
  public static SupplyGoodsRecordFragmentPresenter newInstance(
      GoodsRecordFragmentAdapter fragmentAdapter) {
    return new SupplyGoodsRecordFragmentPresenter(fragmentAdapter);
  }
}
