/*
 * Provides a SupplyGoodsRecordWeightFragment with its presenter after construction by writing its
 * presenter field. The stored provider is asked for a value each time injectMembers runs. The
 * static injectPresenter performs the assignment, so it can also be called with a presenter
 * obtained elsewhere.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment;

import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyGoodsRecordWeightFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyGoodsRecordWeightFragment_MembersInjector implements MembersInjector<SupplyGoodsRecordWeightFragment> {
  private final Provider<SupplyGoodsRecordWeightFragmentPresenter> presenterProvider;

  public SupplyGoodsRecordWeightFragment_MembersInjector(
      Provider<SupplyGoodsRecordWeightFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SupplyGoodsRecordWeightFragment> create(
      Provider<SupplyGoodsRecordWeightFragmentPresenter> presenterProvider) {
    return new SupplyGoodsRecordWeightFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SupplyGoodsRecordWeightFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SupplyGoodsRecordWeightFragment instance,
      SupplyGoodsRecordWeightFragmentPresenter presenter) {
    // Neither argument is checked: a null presenter is stored, and a null fragment throws
    // NullPointerException.
    instance.presenter = presenter;
  }
}
