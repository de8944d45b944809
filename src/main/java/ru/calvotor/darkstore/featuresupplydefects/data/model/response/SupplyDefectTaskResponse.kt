/*
 * Plain data holder for one supply defect task: identifiers, version, status, creation time,
 * optional owner and editability flag, plus five product lists that separate planned items from
 * reviewed defective and non-defective items, with and without parts.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.model.response

data class SupplyDefectTaskResponse(
    val taskId: String,
    val version: Int,
    val taskNumber: String,
    val status: String,
    val responsibleUserId: String?,
    val createdAt: String,
    val editable: Boolean?,
    val plannedProducts: List<SupplyDefectPlannedProductResponse>,
    val plannedProductsWithParts: List<SupplyDefectPlannedProductWithPartsResponse>,
    val reviewedDefectiveProducts: List<SupplyDefectReviewDefectiveProductResponse>,
    val reviewedDefectiveProductsWithParts: List<SupplyDefectReviewDefectiveProductWithPartResponse>,
    val reviewedNonDefectiveProducts: List<SupplyDefectReviewNonDefectiveProductResponse>,
)
