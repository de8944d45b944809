/*
 * Declares a single inject overload, for the courier package pickup barcode capture activity, and
 * no fragment overloads.
 */
package ru.calvotor.darkstore.featureorder.di.component

import ru.calvotor.darkstore.featureorder.presentation.activity.CourierPackagePickupBarcodeCaptureActivity

interface CourierPackagePickupBarcodeCaptureActivityComponent {
    fun inject(target: CourierPackagePickupBarcodeCaptureActivity)
}
