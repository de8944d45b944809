/*
 * Supplies SupplyPackageProductFragmentAdapter instances that need no dependencies. create always
 * hands back the single shared factory held in INSTANCE, while get and newInstance each construct
 * a new adapter per call, so the factory keeps no state between calls.
 */
package ru.calvotor.darkstore.featuresupply.presentation.adapter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupplyPackageProductFragmentAdapter_Factory implements Factory<SupplyPackageProductFragmentAdapter> {
  private static final SupplyPackageProductFragmentAdapter_Factory INSTANCE = new SupplyPackageProductFragmentAdapter_Factory();

  @Override
  public SupplyPackageProductFragmentAdapter get() {
    return newInstance();
  }

  public static SupplyPackageProductFragmentAdapter_Factory create() {
    return INSTANCE;
  }

  public static SupplyPackageProductFragmentAdapter newInstance() {
    return new SupplyPackageProductFragmentAdapter();
  }
}
