/*
 * Dagger factory for NightlyInventoryNotInventoriedViewModel with a single dependency. The
 * Provider stored at construction passes unresolved through get() and newInstance() to the view
 * model constructor.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NightlyInventoryNotInventoriedViewModel_Factory implements Factory<NightlyInventoryNotInventoriedViewModel> {
  private final Provider getNotInventoriedProductsProvider;

  public NightlyInventoryNotInventoriedViewModel_Factory(
      Provider getNotInventoriedProductsProvider) {
    this.getNotInventoriedProductsProvider = getNotInventoriedProductsProvider;
  }

  @Override
  public NightlyInventoryNotInventoriedViewModel get() {
    // A new view model is built on each call, and every view model this factory produces shares
    // the same Provider instance.
    return newInstance(getNotInventoriedProductsProvider);
  }

  public static NightlyInventoryNotInventoriedViewModel_Factory create(
      Provider getNotInventoriedProductsProvider) {
    return new NightlyInventoryNotInventoriedViewModel_Factory(getNotInventoriedProductsProvider);
  }

  public static NightlyInventoryNotInventoriedViewModel newInstance(
      Provider getNotInventoriedProducts) {
    return new NightlyInventoryNotInventoriedViewModel(getNotInventoriedProducts);
  }
}
