/*
 * Body for moving a shipment task's recipient to a new store id.
 */
package ru.calvotor.darkstore.featureshipment.data.model.request

data class ShipmentUpdateRecipientStoreRequest(
    val newRecipientStoreId: String
)
