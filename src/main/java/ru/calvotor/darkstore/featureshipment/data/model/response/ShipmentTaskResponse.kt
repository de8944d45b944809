/*
 * Carries one shipment task: ids, task number, creation time and status as plain strings, separate
 * piece and weight product lists, and four non-null boolean flags named for actions on the task.
 */
package ru.calvotor.darkstore.featureshipment.data.model.response

data class ShipmentTaskResponse(
    val taskId: String,
    val recipientStoreId: String,
    val taskNumber: String,
    val createdAt: String,
    val responsibleUserId: String,
    val status: String,
    val pieceProducts: List<ShipmentProductPieceResponse>,
    val weightProducts: List<ShipmentProductWeightResponse>,
    val cancellable: Boolean,
    val shippable: Boolean,
    val preparableForShipment: Boolean,
    val deletable: Boolean,
)
