/*
 * Supplies SupplyPackageAmountFragmentAdapter instances that take no dependencies: create always
 * returns the one shared factory held in INSTANCE, while get and newInstance build a new adapter
 * on every call.
 */
package ru.calvotor.darkstore.featuresupply.presentation.adapter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupplyPackageAmountFragmentAdapter_Factory implements Factory<SupplyPackageAmountFragmentAdapter> {
  private static final SupplyPackageAmountFragmentAdapter_Factory INSTANCE = new SupplyPackageAmountFragmentAdapter_Factory();

  @Override
  public SupplyPackageAmountFragmentAdapter get() {
    return newInstance();
  }

  public static SupplyPackageAmountFragmentAdapter_Factory create() {
    return INSTANCE;
  }

  public static SupplyPackageAmountFragmentAdapter newInstance() {
    return new SupplyPackageAmountFragmentAdapter();
  }
}
