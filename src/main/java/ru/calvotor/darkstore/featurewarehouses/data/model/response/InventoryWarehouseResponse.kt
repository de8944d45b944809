/*
 * One inventory warehouse from the search. Both fields are nullable.
 */
package ru.calvotor.darkstore.featurewarehouses.data.model.response

data class InventoryWarehouseResponse(
    val id: String?,
    val name: String?,
)
