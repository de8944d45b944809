/*
 * Creates SupplyOversizeFragmentPresenter objects through Dagger's Factory interface from one
 * GoodsRecordFragmentAdapter provider, the same adapter type used by the goods-record presenter.
 * get resolves the provider on every call and passes the adapter to newInstance. Each call returns
 * a new presenter.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.GoodsRecordFragmentAdapter;

import javax.inject.Provider;

public final class SupplyOversizeFragmentPresenter_Factory implements Factory<SupplyOversizeFragmentPresenter> {
  private final Provider fragmentAdapterProvider;

  public SupplyOversizeFragmentPresenter_Factory(Provider fragmentAdapterProvider) {
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  @Override
  public SupplyOversizeFragmentPresenter get() {
    return newInstance((GoodsRecordFragmentAdapter) fragmentAdapterProvider.get());
  }

  public static SupplyOversizeFragmentPresenter_Factory create(
      Provider fragmentAdapterProvider) {
    return new SupplyOversizeFragmentPresenter_Factory(fragmentAdapterProvider);
  }

  /**
   * Builds the presenter directly from an adapter already in hand, skipping provider lookup.
   */
  public static SupplyOversizeFragmentPresenter newInstance(GoodsRecordFragmentAdapter fragmentAdapter) {
    return new SupplyOversizeFragmentPresenter(fragmentAdapter);
  }
}
