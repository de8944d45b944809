/*
 * Wraps a single OrderDetails value in a data class, giving it value equality.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails

data class OrderInfoOrderBoxesHeaderPayload(
    val orderDetails: OrderDetails
)
