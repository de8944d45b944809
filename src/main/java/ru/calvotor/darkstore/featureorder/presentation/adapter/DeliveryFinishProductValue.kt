/*
 * Pairs an order product with its actual quantity and a divider flag.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProduct

data class DeliveryFinishProductValue(
    val product: OrderProduct,
    val quantityActual: Int,
    val hasDivider: Boolean
)
