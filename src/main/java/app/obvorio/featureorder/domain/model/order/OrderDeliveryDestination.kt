/*
 * Parcelable delivery target for an order: the house address and coordinates are required, while
 * entrance, flat, floor, intercom and comment may be null.
 */
package app.obvorio.featureorder.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderDeliveryDestination(
    val comment: String?,
    val coordinates: OrderCoordinates,
    val entrance: String?,
    val flat: String?,
    val floor: String?,
    val houseAddress: String,
    val intercom: String?
) : Parcelable
