/*
 * Pairs a product with its actual and oversized quantities as one value.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProduct

data class OrderOversizedItemPayload(
    val product: OrderProduct,
    val quantityActual: Int,
    val oversizedQuantity: Int
)
