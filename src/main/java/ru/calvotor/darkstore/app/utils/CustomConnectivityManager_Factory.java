/*
 * Creates CustomConnectivityManager objects for Dagger from a stored ConnectivityManager provider.
 * Each get() call asks the provider for a value and hands it to newInstance. newInstance only
 * calls the constructor, so this class caches no instance.
 */
package ru.calvotor.darkstore.app.utils;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomConnectivityManager_Factory implements Factory {
  private final Provider connectivityManagerProvider;

  public CustomConnectivityManager_Factory(Provider connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  public static CustomConnectivityManager_Factory create(
      Provider connectivityManagerProvider) {
    return new CustomConnectivityManager_Factory(connectivityManagerProvider);
  }

  public static CustomConnectivityManager newInstance(ConnectivityManager connectivityManager) {
    return new CustomConnectivityManager(connectivityManager);
  }

  @Override
  public CustomConnectivityManager get() {
    // The raw Provider yields Object, so the cast is required; a wrong binding fails here with
    // ClassCastException.
    return newInstance((ConnectivityManager) connectivityManagerProvider.get());
  }
}
