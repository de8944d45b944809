/*
 * Holds a single quantity integer, and this class checks no range on it.
 */
package ru.calvotor.darkstore.featureorder.data.model.request

data class OrderItemQuantityModifyRequest(
    val quantity: Int,
)
