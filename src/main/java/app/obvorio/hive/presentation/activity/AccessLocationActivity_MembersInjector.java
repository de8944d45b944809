/*
 * Fills the analytics and locationPermission fields of an AccessLocationActivity for Dagger.
 * injectMembers resolves each provider once and passes the result to a static setter. The setters
 * are public, so other injection code can set a single field directly.
 */
package app.obvorio.hive.presentation.activity;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.utils.Permission;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccessLocationActivity_MembersInjector implements MembersInjector<AccessLocationActivity> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Permission> locationPermissionProvider;

  public AccessLocationActivity_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<Permission> locationPermissionProvider) {
    this.analyticsProvider = analyticsProvider;
    this.locationPermissionProvider = locationPermissionProvider;
  }

  public static MembersInjector<AccessLocationActivity> create(
      Provider<Analytics> analyticsProvider, Provider<Permission> locationPermissionProvider) {
    return new AccessLocationActivity_MembersInjector(analyticsProvider, locationPermissionProvider);
  }

  @Override
  public void injectMembers(AccessLocationActivity instance) {
    // Fields are set in this order: if resolving the permission fails, analytics is already
    // assigned and locationPermission stays unset.
    injectAnalytics(instance, analyticsProvider.get());
    injectLocationPermission(instance, locationPermissionProvider.get());
  }

  /**
   * Writes the field directly, so that field must stay visible to this package.
   */
  public static void injectAnalytics(AccessLocationActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectLocationPermission(AccessLocationActivity instance,
      Permission locationPermission) {
    instance.locationPermission = locationPermission;
  }
}
