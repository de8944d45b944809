/*
 * Immutable value linking a product ID and defect reason ID to a defective quantity.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.model.response

data class SupplyDefectReviewDefectiveProductResponse(
    val productId: String,
    val defectReasonId: String,
    val defectiveQuantity: Int,
)
