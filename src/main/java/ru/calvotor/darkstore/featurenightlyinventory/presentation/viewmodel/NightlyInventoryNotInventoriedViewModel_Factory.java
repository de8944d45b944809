package ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel;

import dagger.internal.Factory;

import w3.DateFormatProvider;

/**
 * This is a one-dependency factory. Each get() makes a fresh view model and hands it the provider
 * itself, not a value taken from it.
 */
public final class NightlyInventoryNotInventoriedViewModel_Factory implements Factory<NightlyInventoryNotInventoriedViewModel> {
  private final DateFormatProvider getNotInventoriedProductsProvider;

  public NightlyInventoryNotInventoriedViewModel_Factory(
      DateFormatProvider getNotInventoriedProductsProvider) {
    this.getNotInventoriedProductsProvider = getNotInventoriedProductsProvider;
  }

  @Override
  public NightlyInventoryNotInventoriedViewModel get() {
    return newInstance(getNotInventoriedProductsProvider);
  }

  public static NightlyInventoryNotInventoriedViewModel_Factory create(
      DateFormatProvider getNotInventoriedProductsProvider) {
    return new NightlyInventoryNotInventoriedViewModel_Factory(getNotInventoriedProductsProvider);
  }

  public static NightlyInventoryNotInventoriedViewModel newInstance(
      DateFormatProvider getNotInventoriedProducts) {
    return new NightlyInventoryNotInventoriedViewModel(getNotInventoriedProducts);
  }
}
