/*
 * Parcelable progress pair whose range and value can change in place.
 */
package app.obvorio.featureorder.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderProgress(
    var progressRange: Int,
    var progressValue: Int,
) : Parcelable {
    /**
     * Exact equality only, so value 5 against range 4 gives false.
     */
    val isCompleted: Boolean
        get() = progressRange == progressValue
}
