/*
 * Groups a destination, a nullable due date and a display flag; equality compares all three.
 */
package app.obvorio.featureorder.presentation.adapter

import app.obvorio.featureorder.domain.model.order.OrderDeliveryDestination
import java.util.Date

data class DeliveryStartOrderControlValue(
    val destination: OrderDeliveryDestination,
    val dueDate: Date?,
    val displayControl: Boolean
)
