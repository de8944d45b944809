/*
 * Gives the dependency graph the String array returned by the permission module's media-and-camera
 * method. A null array is rejected.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionModule_ProvideMediaAndCameraPermissionsListFactory implements Factory<String[]> {
  private final PermissionModule module;

  public PermissionModule_ProvideMediaAndCameraPermissionsListFactory(PermissionModule module) {
    this.module = module;
  }

  @Override
  public String[] get() {
    // The array is whatever the module hands back. This factory makes no copy and keeps no
    // reference between calls.
    return provideMediaAndCameraPermissionsList(module);
  }

  public static PermissionModule_ProvideMediaAndCameraPermissionsListFactory create(
      PermissionModule module) {
    return new PermissionModule_ProvideMediaAndCameraPermissionsListFactory(module);
  }

  public static String[] provideMediaAndCameraPermissionsList(PermissionModule instance) {
    // A null array makes this throw NullPointerException. An empty array passes the check.
    return Preconditions.checkNotNull(instance.provideMediaAndCameraPermissionsList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
