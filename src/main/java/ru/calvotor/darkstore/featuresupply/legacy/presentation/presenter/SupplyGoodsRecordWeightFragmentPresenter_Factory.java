/*
 * Builds SupplyGoodsRecordWeightFragmentPresenter objects for Dagger's Factory contract from a
 * weight-adapter provider and an analytics provider. create stores the providers. get resolves the
 * adapter first and analytics second, then calls newInstance, which calls the presenter
 * constructor. Every get call produces a new presenter.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyGoodsRecordWeightFragmentAdapter;

import javax.inject.Provider;

public final class SupplyGoodsRecordWeightFragmentPresenter_Factory implements Factory<SupplyGoodsRecordWeightFragmentPresenter> {
  private final Provider adapterProvider;

  private final Provider analyticsProvider;

  public SupplyGoodsRecordWeightFragmentPresenter_Factory(Provider adapterProvider,
      Provider analyticsProvider) {
    this.adapterProvider = adapterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SupplyGoodsRecordWeightFragmentPresenter get() {
    // If either provider returns an object of the wrong type, the cast throws ClassCastException
    // before any presenter exists.
    return newInstance((SupplyGoodsRecordWeightFragmentAdapter) adapterProvider.get(),
        (Analytics) analyticsProvider.get());
  }

  public static SupplyGoodsRecordWeightFragmentPresenter_Factory create(
      Provider adapterProvider, Provider analyticsProvider) {
    return new SupplyGoodsRecordWeightFragmentPresenter_Factory(adapterProvider, analyticsProvider);
  }

  public static SupplyGoodsRecordWeightFragmentPresenter newInstance(
      SupplyGoodsRecordWeightFragmentAdapter adapter, Analytics analytics) {
    return new SupplyGoodsRecordWeightFragmentPresenter(adapter, analytics);
  }
}
