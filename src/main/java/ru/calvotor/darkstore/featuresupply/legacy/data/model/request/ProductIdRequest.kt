/*
 * Carries a single product identifier as a string in an immutable value object.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.request

internal data class ProductIdRequest(
    val productId: String
)
