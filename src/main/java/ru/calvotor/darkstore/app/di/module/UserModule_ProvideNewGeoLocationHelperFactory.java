/*
 * Assembles a LocationHelper from four collaborators: Context, FusedLocationProviderClient,
 * Permission and LocationManager. Each is pulled from its own provider when get() runs and passed
 * in that order to UserModule.provideNewGeoLocationHelper. The factory holds no state beyond the
 * module and providers, so every get() repeats all four lookups and the module call. The static
 * provideNewGeoLocationHelper accepts already-resolved values for callers that bypass the
 * providers.
 */
package ru.calvotor.darkstore.app.di.module;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.interfaces.location.LocationHelper;
import ru.calvotor.darkstore.common.utils.Permission;

public final class UserModule_ProvideNewGeoLocationHelperFactory implements Factory<LocationHelper> {
  private final UserModule module;

  private final Provider contextProvider;

  private final Provider fusedLocationProviderClientProvider;

  private final Provider permissionProvider;

  private final Provider locationManagerProvider;

  /**
   * The provider arguments are positional and untyped. Swapping two of them still compiles but
   * fails with ClassCastException at the first get().
   */
  public UserModule_ProvideNewGeoLocationHelperFactory(UserModule module,
      Provider contextProvider,
      Provider fusedLocationProviderClientProvider,
      Provider permissionProvider,
      Provider locationManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
    this.permissionProvider = permissionProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public LocationHelper get() {
    // Providers are read left to right: context, fused client, permission, then location manager.
    return provideNewGeoLocationHelper(module, (Context) contextProvider.get(), (FusedLocationProviderClient) fusedLocationProviderClientProvider.get(), (Permission) permissionProvider.get(), (LocationManager) locationManagerProvider.get());
  }

  public static UserModule_ProvideNewGeoLocationHelperFactory create(UserModule module,
      Provider contextProvider,
      Provider fusedLocationProviderClientProvider,
      Provider permissionProvider,
      Provider locationManagerProvider) {
    return new UserModule_ProvideNewGeoLocationHelperFactory(module, contextProvider, fusedLocationProviderClientProvider, permissionProvider, locationManagerProvider);
  }

  public static LocationHelper provideNewGeoLocationHelper(UserModule instance, Context context,
      FusedLocationProviderClient fusedLocationProviderClient, Permission permission,
      LocationManager locationManager) {
    // A null from the module raises NullPointerException with the message below instead of
    // propagating to the caller.
    return Preconditions.checkNotNull(instance.provideNewGeoLocationHelper(context, fusedLocationProviderClient, permission, locationManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
