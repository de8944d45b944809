/*
 * Holds an order product, an actual quantity and a divider flag, all compared by data-class
 * equality.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProduct

data class SelfPickupProductValue(
    val product: OrderProduct,
    val quantityActual: Int,
    val hasDivider: Boolean
)
