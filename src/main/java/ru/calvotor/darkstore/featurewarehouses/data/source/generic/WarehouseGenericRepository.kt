/*
 * Serves warehouses from the local cache and falls back to the remote source on a miss, mapping
 * results to domain objects. Every fallback fetches the full remote list and replaces the entire
 * cache, refreshing all entries and their expiry. Expired rows count as misses because the local
 * source filters them out.
 */
package ru.calvotor.darkstore.featurewarehouses.data.source.generic

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featurewarehouses.data.model.response.WarehouseResponse
import ru.calvotor.darkstore.featurewarehouses.domain.model.Warehouse

class WarehouseGenericRepository(
    private val remoteDataSource: WarehouseRemoteDataSource,
    private val localDataSource: WarehouseLocalDataSource,
) {
    private suspend fun reloadCacheAndGetNewList(): List<WarehouseResponse> {
        Log.d("Warehouse cache was empty or specified warehouse was not found. Reloading cache")
        val newList = remoteDataSource.getAllWarehouses()
        localDataSource.putWarehousesToCache(newList)
        return newList
    }

    fun clearCache() {
        localDataSource.deleteAll()
    }

    suspend fun get(warehouseIdList: List<String>): List<Warehouse> {
        var warehouses = localDataSource.getWarehouseListByIdList(warehouseIdList)
        // Any shortfall triggers a reload; for example, asking for 3 ids and finding 2 valid rows
        // does. Duplicate ids in the request also reload, since the query returns one row per id.
        if (warehouses.size != warehouseIdList.size) {
            warehouses = reloadCacheAndGetNewList().filter {
                warehouseIdList.contains(it.id)
            }
        }
        return warehouses.map { WarehouseDtoMapper.createWarehouse(it) }
    }

    suspend fun getAll(): List<Warehouse> {
        var warehouses = localDataSource.getAllWarehouses()
        if (warehouses.isEmpty()) {
            warehouses = reloadCacheAndGetNewList()
        }
        return warehouses.map { WarehouseDtoMapper.createWarehouse(it) }
    }

    suspend fun get(warehouseId: String): Warehouse? {
        if (localDataSource.getWarehouseByIdFromCache(warehouseId) == null) {
            reloadCacheAndGetNewList()
        }
        // The cache is read again after a reload, so if storing failed this returns null even when
        // the remote list contained the id.
        return localDataSource.getWarehouseByIdFromCache(warehouseId)?.let {
            WarehouseDtoMapper.createWarehouse(it)
        }
    }
}
