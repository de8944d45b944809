/*
 * Provides PackagePickingFragmentAdapter to Dagger without any dependencies. The factory keeps no
 * state, so one static instance is shared through create, yet every get call constructs a separate
 * adapter.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

public final class PackagePickingFragmentAdapter_Factory implements Factory<PackagePickingFragmentAdapter> {
  private static final PackagePickingFragmentAdapter_Factory INSTANCE = new PackagePickingFragmentAdapter_Factory();

  @Override
  public PackagePickingFragmentAdapter get() {
    return newInstance();
  }

  public static PackagePickingFragmentAdapter_Factory create() {
    return INSTANCE;
  }

  public static PackagePickingFragmentAdapter newInstance() {
    return new PackagePickingFragmentAdapter();
  }
}
