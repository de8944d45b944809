/*
 * Data holder for one write-off task with its status, responsible user and product lists; of the
 * three product lists, only the piece list is non-nullable.
 */
package ru.calvotor.darkstore.featurewriteoff.data.model.response

data class WriteOffTaskResponse(
    val taskId: String,
    val type: String,
    val status: String,
    val recommendedStartDate: String,
    val responsibleUserId: String?,
    val plannedProducts: List<WriteOffPlannedProductResponse>?,
    val pieceProducts: List<WriteOffProductPieceResponse>,
    val weightProducts: List<WriteOffProductWeightResponse>?,
    val cancellable: Boolean,
    val hasActiveInventoryTaskByBlock: Boolean
)
