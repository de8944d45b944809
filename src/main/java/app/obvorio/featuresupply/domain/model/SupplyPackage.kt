/*
 * Parcelable package record whose acceptance flag changes in place, keyed by barcode and ids.
 */
package app.obvorio.featuresupply.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupplyPackage(
    val barcode: String,
    val displayId: String,
    var isAccepted: Boolean,
    val packageId: String
) : Parcelable {

    /**
     * A new map is built on every read.
     */
    val analyticParams
        get() = mapOf(
            "item_id" to packageId
        )
}
