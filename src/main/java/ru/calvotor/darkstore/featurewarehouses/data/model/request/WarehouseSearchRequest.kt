/*
 * Fixed search body asking for active inventory warehouse entries.
 */
package ru.calvotor.darkstore.featurewarehouses.data.model.request

class WarehouseSearchRequest {
    val statuses = listOf("ACTIVE")
    val categories = listOf("INVENTORY_WAREHOUSE")
}
