package ru.calvotor.darkstore.app.utils;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import w3.a_2;

/**
 * Builds a CustomConnectivityManager from the ConnectivityManager its source yields, read again on
 * every get().
 */
public final class CustomConnectivityManager_Factory implements Factory {
  private final a_2 connectivityManagerProvider;

  public CustomConnectivityManager_Factory(a_2 connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  public static CustomConnectivityManager_Factory create(
      a_2 connectivityManagerProvider) {
    return new CustomConnectivityManager_Factory(connectivityManagerProvider);
  }

  public static CustomConnectivityManager newInstance(ConnectivityManager connectivityManager) {
    return new CustomConnectivityManager(connectivityManager);
  }

  @Override
  public CustomConnectivityManager get() {
    // The cast throws ClassCastException if the source yields anything but a ConnectivityManager.
    return newInstance((ConnectivityManager) connectivityManagerProvider.get());
  }
}
