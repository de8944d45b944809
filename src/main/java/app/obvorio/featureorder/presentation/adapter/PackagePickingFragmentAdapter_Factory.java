/*
 * Supplies a new PackagePickingFragmentAdapter on each get() call, with no dependencies to
 * resolve.
 */
package app.obvorio.featureorder.presentation.adapter;

import dagger.internal.Factory;

public final class PackagePickingFragmentAdapter_Factory implements Factory<PackagePickingFragmentAdapter> {
  /**
   * Stateless, so this single instance serves every create() call.
   */
  private static final PackagePickingFragmentAdapter_Factory INSTANCE = new PackagePickingFragmentAdapter_Factory();

  @Override
  public PackagePickingFragmentAdapter get() {
    return new PackagePickingFragmentAdapter();
  }

  public static Factory<PackagePickingFragmentAdapter> create() {
    return INSTANCE;
  }
}
