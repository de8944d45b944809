/*
 * Turns a warehouse response into the domain Warehouse, copying only its id and name.
 */
package ru.calvotor.darkstore.featurewarehouses.data.source.generic

import ru.calvotor.darkstore.featurewarehouses.data.model.response.WarehouseResponse
import ru.calvotor.darkstore.featurewarehouses.domain.model.Warehouse

object WarehouseDtoMapper {
    fun createWarehouse(response: WarehouseResponse): Warehouse {
        return Warehouse(
            id = response.id,
            name = response.name,
        )
    }
}
