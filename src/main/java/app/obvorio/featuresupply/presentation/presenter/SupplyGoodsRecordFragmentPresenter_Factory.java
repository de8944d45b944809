/*
 * Builds SupplyGoodsRecordFragmentPresenter objects. Each get call takes one
 * GoodsRecordFragmentAdapter from the stored Provider and passes it to the presenter's
 * constructor.
 */
package app.obvorio.featuresupply.presentation.presenter;

import app.obvorio.featuresupply.presentation.adapter.GoodsRecordFragmentAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyGoodsRecordFragmentPresenter_Factory implements Factory<SupplyGoodsRecordFragmentPresenter> {
  private final Provider<GoodsRecordFragmentAdapter> fragmentAdapterProvider;

  public SupplyGoodsRecordFragmentPresenter_Factory(
      Provider<GoodsRecordFragmentAdapter> fragmentAdapterProvider) {
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  @Override
  public SupplyGoodsRecordFragmentPresenter get() {
    return new SupplyGoodsRecordFragmentPresenter(fragmentAdapterProvider.get());
  }

  /**
   * Static counterpart of the constructor, so callers can obtain the factory typed as a Factory
   * without naming this class's constructor.
   */
  public static Factory<SupplyGoodsRecordFragmentPresenter> create(
      Provider<GoodsRecordFragmentAdapter> fragmentAdapterProvider) {
    return new SupplyGoodsRecordFragmentPresenter_Factory(fragmentAdapterProvider);
  }
}
