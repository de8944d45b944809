/*
 * Holds an optional address and optional coordinates; either may be null independently.
 */
package app.obvorio.featureorder.presentation.adapter

import app.obvorio.featureorder.domain.model.order.OrderCoordinates

data class DeliveryWarehouseField(
    val address: String?,
    val coordinates: OrderCoordinates?
)
