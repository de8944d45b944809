/*
 * Container summary: the planned accounted quantity is always present, while the actual, returned
 * and total-return counts may be null.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.response

data class GatewaySupplyConsolidatedContainerInfoResponse(
    val accountedQuantityPlan: Int,
    val accountedQuantity: Int?,
    val returnedQuantity: Int?,
    val totalReturnQuantity: Int?,
    val isSent: Boolean,
    val allowedEditingTaskTime: Long,
)
