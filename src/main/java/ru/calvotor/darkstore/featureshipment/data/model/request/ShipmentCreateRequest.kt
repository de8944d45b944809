/*
 * Request body for creating a shipment task, holding only the recipient store id.
 */
package ru.calvotor.darkstore.featureshipment.data.model.request

data class ShipmentCreateRequest (
    val recipientStoreId: String
)
