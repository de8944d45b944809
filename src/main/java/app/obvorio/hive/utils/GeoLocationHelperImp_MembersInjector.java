/*
 * Dagger members injector that gives an existing GeoLocationHelperImp its location permission.
 * injectMembers resolves the single provider on each call and stores the result through
 * injectLocationPermission, which can also be used on its own.
 */
package app.obvorio.hive.utils;

import app.obvorio.common.utils.Permission;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeoLocationHelperImp_MembersInjector
    implements MembersInjector<GeoLocationHelperImp> {
  private final Provider<Permission> locationPermissionProvider;

  public GeoLocationHelperImp_MembersInjector(Provider<Permission> locationPermissionProvider) {
    this.locationPermissionProvider = locationPermissionProvider;
  }

  public static MembersInjector<GeoLocationHelperImp> create(
      Provider<Permission> locationPermissionProvider) {
    return new GeoLocationHelperImp_MembersInjector(locationPermissionProvider);
  }

  @Override
  public void injectMembers(GeoLocationHelperImp instance) {
    injectLocationPermission(instance, locationPermissionProvider.get());
  }

  /**
   * Assigns the field directly with no check, so passing null leaves the helper without a
   * permission object.
   */
  public static void injectLocationPermission(GeoLocationHelperImp instance,
      Permission locationPermission) {
    instance.locationPermission = locationPermission;
  }
}
