/*
 * Pairs a nullable warehouse address string with nullable order coordinates.
 */
package app.obvorio.featureorder.presentation.adapter

import app.obvorio.featureorder.domain.model.order.OrderCoordinates

data class DeliveryAddressingWarehouseField(
    val address: String?,
    val coordinates: OrderCoordinates?
)
