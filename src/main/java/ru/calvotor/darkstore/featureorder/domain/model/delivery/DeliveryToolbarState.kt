/*
 * Holds what the delivery toolbar shows: a display mode plus an optional date and an optional
 * delivery time interval, either of which may be null.
 */
package ru.calvotor.darkstore.featureorder.domain.model.delivery

import java.util.Date
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderDeliveryTimeInterval

data class DeliveryToolbarState(
    val type: DeliveryToolbarType,
    val dateValue: Date?,
    val deliveryTimeInterval: OrderDeliveryTimeInterval?
) {

    enum class DeliveryToolbarType{
        TLBR_DELIVERY_DEFAULT, TLBR_DELIVERY_PENDING, TLBR_DELIVERY_IN_PROGRESS, TLBR_DELIVERY_POST_PROCESSING
    }
}
