/*
 * Supplies the camera-access Permission to the dependency graph. It calls the permission module's
 * no-argument method and rejects a null result.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.common.utils.Permission;

public final class PermissionModule_ProvideCameraAccessPermission$darkstore_v5_17_0_b7143_releaseFactory implements Factory<Permission> {
  /**
   * This factory has no other state, so its behaviour depends entirely on this module instance.
   */
  private final PermissionModule module;

  public PermissionModule_ProvideCameraAccessPermission$darkstore_v5_17_0_b7143_releaseFactory(
      PermissionModule module) {
    this.module = module;
  }

  @Override
  public Permission get() {
    // Nothing is cached here, so each call asks the module again, and identity across calls
    // depends on the module.
    return provideCameraAccessPermission$darkstore_v5_17_0_b7143_release(module);
  }

  public static PermissionModule_ProvideCameraAccessPermission$darkstore_v5_17_0_b7143_releaseFactory create(
      PermissionModule module) {
    // Static equivalent of the constructor, taking the same module.
    return new PermissionModule_ProvideCameraAccessPermission$darkstore_v5_17_0_b7143_releaseFactory(module);
  }

  public static Permission provideCameraAccessPermission$darkstore_v5_17_0_b7143_release(
      PermissionModule instance) {
    // A null Permission from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCameraAccessPermission$darkstore_v5_17_0_b7143_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
