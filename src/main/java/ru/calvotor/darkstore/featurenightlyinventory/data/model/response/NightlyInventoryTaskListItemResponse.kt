/*
 * Summarises one nightly inventory task for a list, with a planned count instead of product lists.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.model.response

import java.util.Date

/**
 * The status and plannedProductsCount fields are var, so they can be reassigned after
 * construction.
 */
data class NightlyInventoryTaskListItemResponse(
    val taskId: String,
    val taskNumber: Int,
    val mainCategoryId: String?,
    val mainCategoryName: String?,
    var plannedProductsCount: Int?,
    val createdAt: Date,
    val userId: String?,
    var status: String,
    val iterationId: String,
)
