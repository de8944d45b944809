package ru.calvotor.darkstore.featurewarehouses.data.source

import ru.calvotor.darkstore.featurewarehouses.domain.model.Warehouse
import ru.calvotor.darkstore.featurewarehouses.domain.model.WarehouseType

/**
 * Warehouse repository facade for a split repository implementation
 * of all warehouse types
 */
interface WarehouseRepository {

    /**
     * The default empty list returns warehouses of every type.
     */
    suspend fun getAllWarehouses(types: List<WarehouseType> = emptyList()): List<Warehouse>

    suspend fun getWarehouseById(id: String): Warehouse?

    suspend fun getWarehousesListByIdList(ids: List<String>): List<Warehouse>

    /**
     * Passing null clears the caches of all warehouse types.
     */
    suspend fun clearCache(type: WarehouseType?)
}
