/*
 * Carries two integer counts, productsSize and productsQuantity, as one immutable value.
 */
package app.obvorio.featureorder.presentation.adapter

data class OrderInfoProductsProgressPayload(
    val productsSize: Int,
    val productsQuantity: Int
)
