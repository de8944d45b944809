package ru.calvotor.darkstore.featureshift.di.module

import android.content.Context

/**
 * Module of UserShiftFragmentComponent: supplies the application id that the notification settings
 * screen hands to the system settings.
 */
class UserShiftFragmentModule {

    fun provideApplicationId(appContext: Context): String = appContext.packageName
}
