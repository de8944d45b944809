/*
 * Builds GeoLocationHelperImpl objects for Dagger from four providers: context, fused location
 * client, permission and LocationManager. The constructor and create only store the providers, and
 * nothing is resolved until get(). Each get() call pulls one value from every provider and passes
 * them to newInstance, so each call yields a new helper.
 */
package ru.calvotor.darkstore.app.utils;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.utils.Permission;

import javax.inject.Provider;

public final class GeoLocationHelperImpl_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider clientProvider;

  private final Provider permissionProvider;

  private final Provider locationManagerProvider;

  public GeoLocationHelperImpl_Factory(
      Provider contextProvider,
      Provider clientProvider,
      Provider permissionProvider,
      Provider locationManagerProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.permissionProvider = permissionProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  public static GeoLocationHelperImpl_Factory create(
      Provider contextProvider,
      Provider clientProvider,
      Provider permissionProvider,
      Provider locationManagerProvider) {
    return new GeoLocationHelperImpl_Factory(contextProvider, clientProvider, permissionProvider,
        locationManagerProvider);
  }

  public static GeoLocationHelperImpl newInstance(Context context, FusedLocationProviderClient client,
      Permission permission, LocationManager locationManager) {
    return new GeoLocationHelperImpl(context, client, permission, locationManager);
  }

  @Override
  public GeoLocationHelperImpl get() {
    // Providers are read in constructor-parameter order. Each result is cast because the raw
    // Provider returns Object, so a binding of the wrong type fails here with ClassCastException.
    return newInstance((Context) contextProvider.get(), (FusedLocationProviderClient) clientProvider.get(),
        (Permission) permissionProvider.get(), (LocationManager) locationManagerProvider.get());
  }
}
