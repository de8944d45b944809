/*
 * Describes one box in an order's history as a Parcelable data class, so instances with equal
 * fields compare equal.
 */
package app.obvorio.featureorder.domain.model.history

import android.os.Parcelable
import app.obvorio.featureorder.domain.model.order.OrderBoxOwner
import app.obvorio.featureorder.domain.model.order.TemperatureMode
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderHistoryBoxItem(
    val number: String,
    val owner: OrderBoxOwner,
    val quantity: Int,
    val temperatureMode: TemperatureMode,
) : Parcelable
