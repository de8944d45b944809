/*
 * Wraps the list of inventory tasks carried by one response.
 */
package ru.calvotor.darkstore.featureinventory.data.model.response

data class InventoryActiveTasksResponse(
    val tasks: List<InventoryTaskResponse>
)
