/*
 * Creates PackageUnpackFragmentAdapter for Dagger with no inputs. create hands out the one static
 * factory, which holds no state; each get delegates to newInstance, giving a new adapter per call.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

public final class PackageUnpackFragmentAdapter_Factory implements Factory<PackageUnpackFragmentAdapter> {
  private static final PackageUnpackFragmentAdapter_Factory INSTANCE = new PackageUnpackFragmentAdapter_Factory();

  @Override
  public PackageUnpackFragmentAdapter get() {
    return newInstance();
  }

  public static PackageUnpackFragmentAdapter_Factory create() {
    return INSTANCE;
  }

  public static PackageUnpackFragmentAdapter newInstance() {
    return new PackageUnpackFragmentAdapter();
  }
}
