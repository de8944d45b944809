package ru.calvotor.darkstore.app.utils;

import ru.calvotor.darkstore.common.utils.Permission;

import v3.b_2;

import w3.a_2;

public final class GeoLocationHelperImp_MembersInjector implements b_2 {
  private final a_2 locationPermissionProvider;

  public GeoLocationHelperImp_MembersInjector(a_2 locationPermissionProvider) {
    this.locationPermissionProvider = locationPermissionProvider;
  }

  public static b_2 create(
      a_2 locationPermissionProvider) {
    return new GeoLocationHelperImp_MembersInjector(locationPermissionProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Untyped entry point. Any instance that is not a GeoLocationHelperImp fails here with
    // ClassCastException.
    injectMembers((GeoLocationHelperImp) instance);
  }

  public void injectMembers(GeoLocationHelperImp instance) {
    injectLocationPermission(instance, (Permission) locationPermissionProvider.get());
  }

  public static void injectLocationPermission(
      GeoLocationHelperImp instance, Permission locationPermission) {
    // The field is written directly, so it cannot be private. Each injection overwrites the
    // previous value.
    instance.locationPermission = locationPermission;
  }
}
