/*
 * Carries one full nightly inventory task, holding a products list and a plannedProducts list of
 * the same product type.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.model.response

/**
 * The previousIterationsResults field is nullable and var, so code can reassign or clear it after
 * construction.
 */
data class NightlyInventoryTaskResponse(
    val taskId: String,
    val taskNumber: Int,
    val iterationId: String,
    val mainCategoryId: String?,
    val mainCategoryName: String?,
    var status: String,
    val userId: String?,
    val products: List<NightlyInventoryProductResponse>,
    val plannedProducts: List<NightlyInventoryProductResponse>,
    var previousIterationsResults: List<NightlyInventoryIterationsResultsResponse>?,
)
