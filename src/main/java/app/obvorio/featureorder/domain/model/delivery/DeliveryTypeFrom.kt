/*
 * Carries one delivery method as a Parcelable and Serializable value.
 */
package app.obvorio.featureorder.domain.model.delivery

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryTypeFrom(
    val deliveryMethod: DeliveryMethod
) : Parcelable, Serializable {

    /**
     * Built anew on each read; the value is the constant's name, for example BY_CAR.
     */
    val analyticParams: Map<String, String>
        get() = mapOf(
            "delivery_type" to deliveryMethod.toString()
        )

    enum class DeliveryMethod {
        ON_FOOT, BY_BIKE, BY_CAR, UNKNOWN
    }
}
