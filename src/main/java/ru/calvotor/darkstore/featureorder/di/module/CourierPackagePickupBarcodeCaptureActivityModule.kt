/*
 * Holds the courier package pickup capture activity; with no provider methods, it only carries
 * that instance.
 */
package ru.calvotor.darkstore.featureorder.di.module

import dagger.Module
import ru.calvotor.darkstore.featureorder.presentation.activity.CourierPackagePickupBarcodeCaptureActivity

@Module
data class CourierPackagePickupBarcodeCaptureActivityModule(val activity: CourierPackagePickupBarcodeCaptureActivity)
