/*
 * Hands the dependency graph the call-phone Permission value. It calls the permission module's
 * method, which takes no inputs, and throws if that method returns null.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.common.utils.Permission;

public final class PermissionModule_ProvideCallPhonePermission$darkstore_v5_17_0_b7143_releaseFactory implements Factory<Permission> {
  /**
   * The only dependency is the module itself, so there are no providers to resolve.
   */
  private final PermissionModule module;

  public PermissionModule_ProvideCallPhonePermission$darkstore_v5_17_0_b7143_releaseFactory(
      PermissionModule module) {
    this.module = module;
  }

  @Override
  public Permission get() {
    // Each call is a single module call. Whether the same Permission comes back every time depends
    // on the module, not on this factory.
    return provideCallPhonePermission$darkstore_v5_17_0_b7143_release(module);
  }

  public static PermissionModule_ProvideCallPhonePermission$darkstore_v5_17_0_b7143_releaseFactory create(
      PermissionModule module) {
    // Static equivalent of the constructor.
    return new PermissionModule_ProvideCallPhonePermission$darkstore_v5_17_0_b7143_releaseFactory(module);
  }

  public static Permission provideCallPhonePermission$darkstore_v5_17_0_b7143_release(
      PermissionModule instance) {
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCallPhonePermission$darkstore_v5_17_0_b7143_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
