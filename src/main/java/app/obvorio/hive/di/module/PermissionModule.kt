/*
 * Supplies three named Permission sets for phone calls, location and external storage writing,
 * each chosen by its qualifier. Below Android M, where runtime permissions don't exist, each
 * provider returns the shared PRE_M_PERMISSION value instead of naming manifest permissions.
 */
package app.obvorio.hive.di.module

import android.Manifest

import app.obvorio.common.utils.CommonUtils
import app.obvorio.common.utils.Permission

import dagger.Module
import dagger.Provides
import dagger.Reusable

import javax.inject.Named

@Module
class PermissionModule {

    @Provides
    @Reusable
    @Named("CallPhone")
    internal fun provideCallPhonePermission(): Permission {
        return if (CommonUtils.isPreAndroidM) {
            Permission.PRE_M_PERMISSION
        } else {
            // Both permissions are grouped in one Permission, so asking for "CallPhone" covers
            // reading phone state too.
            Permission(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)
        }
    }

    @Provides
    @Reusable
    @Named("Location")
    internal fun provideLocationPermission(): Permission {
        return if (CommonUtils.isPreAndroidM) {
            Permission.PRE_M_PERMISSION
        } else {
            Permission(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }
    }

    @Provides
    @Reusable
    @Named("WriteStorage")
    fun provideWriteStoragePermission(): Permission {
        return if (CommonUtils.isPreAndroidM) {
            Permission.PRE_M_PERMISSION
        } else {
            Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

}
