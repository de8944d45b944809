/*
 * Supplies runtime permission sets: fixed Permission objects for calling, camera and location, and
 * media permission arrays that depend on the device's Android version.
 */
package ru.calvotor.darkstore.app.di.module

import android.Manifest

import dagger.Module
import dagger.Provides

import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.Permission

@Module
class PermissionModule {

    @Provides
    internal fun provideCallPhonePermission() =
        Permission(arrayOf(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE))

    @Provides
    internal fun provideCameraAccessPermission() =
        Permission(arrayOf(Manifest.permission.CAMERA))

    @Provides
    internal fun provideLocationPermission() =
        Permission(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))

    @Provides
    fun provideMediaPermissionsList(): Array<String> =
        when {
            // The pre-Android 10 check must come first, because those versions are also
            // pre-Tiramisu and would otherwise fall into the next branch.
            CommonUtils.isPreAndroid10() -> {
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
            CommonUtils.isPreAndroidTiramisu() -> {
                // From Android 10 up to before Tiramisu no media permission is requested, so
                // callers get an empty array and must handle requesting nothing.
                emptyArray()
            }
            else -> {
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            }
        }

    @Provides
    fun provideMediaAndCameraPermissionsList(): Array<String> =
        when {
            // Same version split as above, but CAMERA is always first, so from Android 10 up to
            // before Tiramisu the array holds CAMERA alone.
            CommonUtils.isPreAndroid10() -> {
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
            CommonUtils.isPreAndroidTiramisu() -> {
                arrayOf(
                    Manifest.permission.CAMERA
                )
            }
            else -> {
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            }
        }
}
