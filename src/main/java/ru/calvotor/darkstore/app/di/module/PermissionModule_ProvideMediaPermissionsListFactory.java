/*
 * Gives the dependency graph the String array returned by the permission module's media method,
 * and refuses null.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionModule_ProvideMediaPermissionsListFactory implements Factory<String[]> {
  private final PermissionModule module;

  public PermissionModule_ProvideMediaPermissionsListFactory(PermissionModule module) {
    this.module = module;
  }

  @Override
  public String[] get() {
    // Each call asks the module again. The factory adds no copy or cache of the array.
    return provideMediaPermissionsList(module);
  }

  public static PermissionModule_ProvideMediaPermissionsListFactory create(PermissionModule module) {
    return new PermissionModule_ProvideMediaPermissionsListFactory(module);
  }

  public static String[] provideMediaPermissionsList(PermissionModule instance) {
    // Only null is rejected, with a NullPointerException. An empty array is returned as is.
    return Preconditions.checkNotNull(instance.provideMediaPermissionsList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
