/*
 * Holds one promo entry as a text description and a quantity.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class OrderHistoryPromoItemResponse(
    val description: String,
    val quantity: Int,
)
