/*
 * Provides the location helper, built from the fused location client, a Permission and the system
 * LocationManager. It also exposes two account-related settings objects taken straight from
 * AccountStorage.
 */
package ru.calvotor.darkstore.app.di.module

import android.content.Context
import android.location.LocationManager

import com.google.android.gms.location.FusedLocationProviderClient

import dagger.Module
import dagger.Provides

import ru.calvotor.darkstore.app.utils.GeoLocationHelperImpl
import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.interfaces.account.IUserPhoneSettings
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.interfaces.location.LocationHelper
import ru.calvotor.darkstore.common.utils.Permission

@Module
class UserModule {

    @Provides
    fun provideNewGeoLocationHelper(
        context: Context,
        fusedLocationProviderClient: FusedLocationProviderClient,
        permission: Permission,
        locationManager: LocationManager
    ): LocationHelper =
        GeoLocationHelperImpl(context, fusedLocationProviderClient, permission, locationManager)

    /**
     * These are unscoped, so each injection reads the current property from AccountStorage, and a
     * consumer keeps whatever object was current at its injection.
     */
    @Provides
    fun provideUserPhoneSettings(accountStorage: AccountStorage): IUserPhoneSettings =
        accountStorage.userPhoneSettings

    @Provides
    fun provideUserShift(accountStorage: AccountStorage): IUserShift =
        accountStorage.userShift
}
