/*
 * Compact summary of one shipment task: responsible user, recipient store, status string, and
 * totals for SKU count and quantity.
 */
package ru.calvotor.darkstore.featureshipment.data.model.response

data class ShipmentCompactTaskResponse(
    val taskId: String,
    val responsibleUserId: String,
    val recipientStoreId: String,
    val status: String,
    val totalSkuCount: Int,
    val totalQuantity: Int
)
