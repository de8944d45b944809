/*
 * Dagger factory for PackageItemAdapter, which takes no dependencies; create always returns the
 * single shared factory, and get constructs a fresh adapter each time.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

public final class PackageItemAdapter_Factory implements Factory<PackageItemAdapter> {
  private static final PackageItemAdapter_Factory INSTANCE = new PackageItemAdapter_Factory();

  @Override
  public PackageItemAdapter get() {
    return newInstance();
  }

  public static PackageItemAdapter_Factory create() {
    return INSTANCE;
  }

  public static PackageItemAdapter newInstance() {
    return new PackageItemAdapter();
  }
}
