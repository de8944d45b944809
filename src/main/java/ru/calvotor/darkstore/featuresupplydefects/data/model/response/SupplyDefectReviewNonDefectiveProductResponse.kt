/*
 * Immutable value carrying only a product ID; data-class equality reduces to comparing that ID.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.model.response

data class SupplyDefectReviewNonDefectiveProductResponse(
    val productId: String,
)
