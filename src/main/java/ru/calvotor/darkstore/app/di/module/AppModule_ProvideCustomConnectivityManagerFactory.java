/*
 * Wraps the platform ConnectivityManager into the app's CustomConnectivityManager by passing one
 * from its provider to the AppModule. If the provider is the ConnectivityManager factory, each
 * get() here reaches back through it to a Context before the module is called.
 */
package ru.calvotor.darkstore.app.di.module;

import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.app.utils.CustomConnectivityManager;

import javax.inject.Provider;

public final class AppModule_ProvideCustomConnectivityManagerFactory implements Factory<CustomConnectivityManager> {
  private final AppModule module;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public AppModule_ProvideCustomConnectivityManagerFactory(AppModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public CustomConnectivityManager get() {
    // Nothing is cached. Each get() fetches a ConnectivityManager and asks the module to make a
    // CustomConnectivityManager again.
    return provideCustomConnectivityManager(module, connectivityManagerProvider.get());
  }

  public static AppModule_ProvideCustomConnectivityManagerFactory create(AppModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new AppModule_ProvideCustomConnectivityManagerFactory(module, connectivityManagerProvider);
  }

  public static CustomConnectivityManager provideCustomConnectivityManager(AppModule instance,
      ConnectivityManager connectivityManager) {
    // If the module returns null, this raises a NullPointerException with this message instead of
    // handing null to consumers.
    return Preconditions.checkNotNull(instance.provideCustomConnectivityManager(connectivityManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
