/*
 * Request body saving a product with image ids, a defect reason id and dated parts.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.model.request

data class UpsertProductWithPartsRequest(
    val taskVersion: Int,
    val imageIds: List<String>,
    val defectReasonId: String,
    val parts: List<UpsertProductPartRequest>,
)
