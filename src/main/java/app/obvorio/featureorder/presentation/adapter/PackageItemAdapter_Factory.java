/*
 * Supplies a new PackageItemAdapter on every get() call; the factory holds no state, so create()
 * returns one shared instance.
 */
package app.obvorio.featureorder.presentation.adapter;

import dagger.internal.Factory;

public final class PackageItemAdapter_Factory implements Factory<PackageItemAdapter> {
  private static final PackageItemAdapter_Factory INSTANCE = new PackageItemAdapter_Factory();

  @Override
  public PackageItemAdapter get() {
    return new PackageItemAdapter();
  }

  public static Factory<PackageItemAdapter> create() {
    return INSTANCE;
  }
}
