/*
 * Provides the location Permission to the dependency graph by calling the permission module's
 * method, which takes no inputs. A null result is refused.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.common.utils.Permission;

public final class PermissionModule_ProvideLocationPermission$darkstore_v5_17_0_b7143_releaseFactory implements Factory<Permission> {
  /**
   * The module is the only thing held, since the provider method needs no other dependency.
   */
  private final PermissionModule module;

  public PermissionModule_ProvideLocationPermission$darkstore_v5_17_0_b7143_releaseFactory(
      PermissionModule module) {
    this.module = module;
  }

  @Override
  public Permission get() {
    // Each call goes straight to the module; this factory keeps no Permission between calls.
    return provideLocationPermission$darkstore_v5_17_0_b7143_release(module);
  }

  public static PermissionModule_ProvideLocationPermission$darkstore_v5_17_0_b7143_releaseFactory create(
      PermissionModule module) {
    // Same effect as calling the constructor with this module.
    return new PermissionModule_ProvideLocationPermission$darkstore_v5_17_0_b7143_releaseFactory(module);
  }

  public static Permission provideLocationPermission$darkstore_v5_17_0_b7143_release(
      PermissionModule instance) {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideLocationPermission$darkstore_v5_17_0_b7143_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
