/*
 * Supplies a new PackageUnpackFragmentAdapter on each get() call, with no dependencies to resolve.
 */
package app.obvorio.featureorder.presentation.adapter;

import dagger.internal.Factory;

public final class PackageUnpackFragmentAdapter_Factory implements Factory<PackageUnpackFragmentAdapter> {
  /**
   * Stateless, so this single instance serves every create() call.
   */
  private static final PackageUnpackFragmentAdapter_Factory INSTANCE = new PackageUnpackFragmentAdapter_Factory();

  @Override
  public PackageUnpackFragmentAdapter get() {
    return new PackageUnpackFragmentAdapter();
  }

  public static Factory<PackageUnpackFragmentAdapter> create() {
    return INSTANCE;
  }
}
