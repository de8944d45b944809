/*
 * Fills the analytics and locationPermission fields of an AccessLocationActivity that already
 * exists, since Android, not Dagger, constructs activities. injectMembers resolves each provider
 * once and assigns the values. The static inject methods each set a single field.
 */
package ru.calvotor.darkstore.app.presentation.activity;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.utils.Permission;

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
      Provider<Analytics> analyticsProvider,
      Provider<Permission> locationPermissionProvider) {
    return new AccessLocationActivity_MembersInjector(analyticsProvider, locationPermissionProvider);
  }

  @Override
  public void injectMembers(AccessLocationActivity instance) {
    // The two assignments are independent, so their order only decides which provider's get runs
    // first.
    injectAnalytics(instance, analyticsProvider.get());
    injectLocationPermission(instance, locationPermissionProvider.get());
  }

  public static void injectAnalytics(AccessLocationActivity instance, Analytics analytics) {
    // A direct field write, so the field cannot be private; a later call overwrites whatever value
    // was there.
    instance.analytics = analytics;
  }

  public static void injectLocationPermission(AccessLocationActivity instance,
      Permission locationPermission) {
    instance.locationPermission = locationPermission;
  }
}
