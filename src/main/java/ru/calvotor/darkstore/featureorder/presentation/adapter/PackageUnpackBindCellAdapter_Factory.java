/*
 * Supplies PackageUnpackBindCellAdapter to Dagger; since the adapter's constructor takes nothing,
 * the factory is stateless and shared through a static instance, while get and newInstance each
 * return a newly constructed adapter.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

public final class PackageUnpackBindCellAdapter_Factory implements Factory<PackageUnpackBindCellAdapter> {
  private static final PackageUnpackBindCellAdapter_Factory INSTANCE = new PackageUnpackBindCellAdapter_Factory();

  @Override
  public PackageUnpackBindCellAdapter get() {
    return newInstance();
  }

  public static PackageUnpackBindCellAdapter_Factory create() {
    return INSTANCE;
  }

  public static PackageUnpackBindCellAdapter newInstance() {
    return new PackageUnpackBindCellAdapter();
  }
}
