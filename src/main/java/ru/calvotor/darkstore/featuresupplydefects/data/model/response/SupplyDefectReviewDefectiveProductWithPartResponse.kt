/*
 * Ties a product ID and defect reason ID to lists of images and of dated part quantities.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.model.response

data class SupplyDefectReviewDefectiveProductWithPartResponse(
    val productId: String,
    val defectReasonId: String,
    val images: List<SupplyDefectReviewImageResponse>,
    val parts: List<SupplyDefectProductPartResponse>,
)
