/*
 * Body of the full warehouse dictionary response, holding its list.
 */
package ru.calvotor.darkstore.featurewarehouses.data.model.response

data class WarehouseListResponse(
    val warehouses: List<WarehouseResponse>,
)
