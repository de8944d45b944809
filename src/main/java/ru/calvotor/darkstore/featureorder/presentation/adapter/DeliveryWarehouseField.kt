/*
 * Holds a warehouse address and its coordinates, either of which may be null.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import ru.calvotor.darkstore.featureorder.domain.model.order.OrderCoordinates

data class DeliveryWarehouseField(
        val address: String?,
        val coordinates: OrderCoordinates?
)
