package ru.calvotor.darkstore.app.utils;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.location.e_2;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.utils.Permission;

import w3.a_2;

/**
 * Each get() pulls all four dependencies afresh and constructs a new GeoLocationHelperImpl. This
 * class keeps no cached instance.
 */
public final class GeoLocationHelperImpl_Factory implements Factory {
  private final a_2 contextProvider;

  private final a_2 clientProvider;

  private final a_2 permissionProvider;

  private final a_2 locationManagerProvider;

  public GeoLocationHelperImpl_Factory(
      a_2 contextProvider,
      a_2 clientProvider,
      a_2 permissionProvider,
      a_2 locationManagerProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.permissionProvider = permissionProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  public static GeoLocationHelperImpl_Factory create(
      a_2 contextProvider,
      a_2 clientProvider,
      a_2 permissionProvider,
      a_2 locationManagerProvider) {
    return new GeoLocationHelperImpl_Factory(contextProvider, clientProvider, permissionProvider,
        locationManagerProvider);
  }

  public static GeoLocationHelperImpl newInstance(Context context, e_2 client,
      Permission permission, LocationManager locationManager) {
    return new GeoLocationHelperImpl(context, client, permission, locationManager);
  }

  @Override
  public GeoLocationHelperImpl get() {
    // Argument order must match the constructor: context, client, permission, then location
    // manager. Each cast throws if its source yields a different type.
    return newInstance((Context) contextProvider.get(), (e_2) clientProvider.get(),
        (Permission) permissionProvider.get(), (LocationManager) locationManagerProvider.get());
  }
}
