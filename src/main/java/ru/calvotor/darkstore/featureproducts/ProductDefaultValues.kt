/*
 * Fixed compile-time upper bounds for product quantity, milliliters, weight in grams and piece
 * count.
 */
package ru.calvotor.darkstore.featureproducts

object ProductDefaultValues {

    const val MAX_ALLOWED_SPECIFIC_PRODUCT_QTY: Int = 10_000
    const val MAX_ALLOWED_SPECIFIC_MILLILITERS_QTY: Int = 100_000
    const val MAX_ALLOWED_WEIGHT_IN_GRAMS = 20_000
    const val MAX_ALLOWED_PIECE_QUANTITY = 40_000
}
