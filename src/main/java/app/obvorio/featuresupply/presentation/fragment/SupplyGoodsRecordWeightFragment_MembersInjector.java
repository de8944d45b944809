/*
 * Sets the presenter of a SupplyGoodsRecordWeightFragment for Dagger, resolving a
 * SupplyGoodsRecordWeightFragmentPresenter from the stored provider and writing it through
 * injectPresenter.
 */
package app.obvorio.featuresupply.presentation.fragment;

import app.obvorio.featuresupply.presentation.presenter.SupplyGoodsRecordWeightFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyGoodsRecordWeightFragment_MembersInjector implements MembersInjector<SupplyGoodsRecordWeightFragment> {
  private final Provider<SupplyGoodsRecordWeightFragmentPresenter> presenterProvider;

  public SupplyGoodsRecordWeightFragment_MembersInjector(
      Provider<SupplyGoodsRecordWeightFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns a new injector each time; it only wraps the provider and does not resolve it until
   * injectMembers runs.
   */
  public static MembersInjector<SupplyGoodsRecordWeightFragment> create(
      Provider<SupplyGoodsRecordWeightFragmentPresenter> presenterProvider) {
    return new SupplyGoodsRecordWeightFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SupplyGoodsRecordWeightFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's presenter field cannot be private.
   */
  public static void injectPresenter(SupplyGoodsRecordWeightFragment instance,
      SupplyGoodsRecordWeightFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
