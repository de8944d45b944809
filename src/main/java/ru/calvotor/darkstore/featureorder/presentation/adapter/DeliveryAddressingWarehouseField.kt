/*
 * Holds a warehouse address and its OrderCoordinates, either of which may be null.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import ru.calvotor.darkstore.featureorder.domain.model.order.OrderCoordinates

data class DeliveryAddressingWarehouseField(
    val address: String?,
    val coordinates: OrderCoordinates?
)
