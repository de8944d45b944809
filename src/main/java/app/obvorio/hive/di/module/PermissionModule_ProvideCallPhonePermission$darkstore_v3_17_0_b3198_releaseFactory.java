/*
 * Provides a Permission from PermissionModule's
 * provideCallPhonePermission$darkstore_v3_17_0_b3198_release, which takes no dependencies, so the
 * factory holds only the module.
 */
package app.obvorio.hive.di.module;

import app.obvorio.common.utils.Permission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionModule_ProvideCallPhonePermission$darkstore_v3_17_0_b3198_releaseFactory implements Factory<Permission> {
  private final PermissionModule module;

  public PermissionModule_ProvideCallPhonePermission$darkstore_v3_17_0_b3198_releaseFactory(
      PermissionModule module) {
    this.module = module;
  }

  /**
   * The module is called on every get(); a null Permission throws NullPointerException instead of
   * being injected.
   */
  @Override
  public Permission get() {
    return Preconditions.checkNotNull(module.provideCallPhonePermission$darkstore_v3_17_0_b3198_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Permission> create(PermissionModule module) {
    return new PermissionModule_ProvideCallPhonePermission$darkstore_v3_17_0_b3198_releaseFactory(module);
  }
}
