/*
 * Supplies a Permission by calling PermissionModule.provideWriteStoragePermission, which needs no
 * inputs.
 */
package app.obvorio.hive.di.module;

import app.obvorio.common.utils.Permission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionModule_ProvideWriteStoragePermissionFactory implements Factory<Permission> {
  private final PermissionModule module;

  public PermissionModule_ProvideWriteStoragePermissionFactory(PermissionModule module) {
    this.module = module;
  }

  /**
   * Calls the module afresh each time; a null result is turned into a NullPointerException rather
   * than returned.
   */
  @Override
  public Permission get() {
    return Preconditions.checkNotNull(module.provideWriteStoragePermission(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module in a new factory on every call.
   */
  public static Factory<Permission> create(PermissionModule module) {
    return new PermissionModule_ProvideWriteStoragePermissionFactory(module);
  }
}
