/*
 * Holds an OrderProduct with an ordered quantity and a separate quantity; the code never checks
 * one count against the other.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProduct

data class OrderInfoProductItemPayload(
    val product: OrderProduct,
    val orderedQuantity: Int,
    val quantity: Int
)
