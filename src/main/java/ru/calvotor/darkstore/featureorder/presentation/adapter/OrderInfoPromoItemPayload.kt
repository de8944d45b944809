/*
 * Holds a promo description and its quantity, compared field by field.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

data class OrderInfoPromoItemPayload(
    val description: String,
    val quantity: Int
)
