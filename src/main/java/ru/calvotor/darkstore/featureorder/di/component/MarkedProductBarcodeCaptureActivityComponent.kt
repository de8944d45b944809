/*
 * Declares a single inject overload, for the marked product barcode capture activity; no fragments
 * are injected through it.
 */
package ru.calvotor.darkstore.featureorder.di.component

import ru.calvotor.darkstore.featureorder.presentation.activity.MarkedProductBarcodeCaptureActivity

interface MarkedProductBarcodeCaptureActivityComponent {
    fun inject(target: MarkedProductBarcodeCaptureActivity)
}
