/*
 * A parcelable latitude and longitude pair.
 */
package app.obvorio.featureorder.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderCoordinates(
    val latitude: Float,
    val longitude: Float
): Parcelable {
    /**
     * For example, 55.5 and 37.25 give "55.5,37.25", with no space.
     */
    override fun toString(): String {
        return "${latitude},${longitude}"
    }
}
