/*
 * Compact task summary: id, status, SKU and quantity totals, and a responsible user id that may be
 * null.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.model.response

data class SupplyDefectCompactTaskResponse(
    val taskId: String,
    val responsibleUserId: String?,
    val status: String,
    val totalSkuCount: Int,
    val totalQuantity: Int
)
