/*
 * Injects a Permission into the locationPermission field of a GeoLocationHelperImp that has
 * already been constructed. The Object overload casts the instance and delegates to the typed
 * overload. That overload reads one value from the provider per call and passes it to the static
 * injectLocationPermission, which writes the field and can also be called directly with a known
 * Permission.
 */
package ru.calvotor.darkstore.app.utils;

import ru.calvotor.darkstore.common.utils.Permission;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeoLocationHelperImp_MembersInjector implements MembersInjector {
  private final Provider locationPermissionProvider;

  public GeoLocationHelperImp_MembersInjector(Provider locationPermissionProvider) {
    this.locationPermissionProvider = locationPermissionProvider;
  }

  public static MembersInjector create(
      Provider locationPermissionProvider) {
    return new GeoLocationHelperImp_MembersInjector(locationPermissionProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((GeoLocationHelperImp) instance);
  }

  public void injectMembers(GeoLocationHelperImp instance) {
    injectLocationPermission(instance, (Permission) locationPermissionProvider.get());
  }

  public static void injectLocationPermission(
      GeoLocationHelperImp instance, Permission locationPermission) {
    instance.locationPermission = locationPermission;
  }
}
