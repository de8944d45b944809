/*
 * Carries one integer difference, and nothing here limits its sign or range.
 */
package ru.calvotor.darkstore.featureorder.data.model.request

data class OrderItemQuantityDifferenceRequest(
    val difference: Int,
)
