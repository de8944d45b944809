/*
 * Holds three Int values; name is typed Int, so it stores a number, not text.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

data class OrderInfoProductsProgressPayload(
    val name: Int,
    val productsSize: Int,
    val productsQuantity: Int
)
