/*
 * Pairs a description string with an integer quantity as one immutable value.
 */
package app.obvorio.featureorder.presentation.adapter

data class OrderInfoPromoItemPayload(
    val description: String,
    val quantity: Int
)
