/*
 * Serves warehouse lookups from a local cache and refills the cache from the remote source while
 * it is marked stale. Every public method runs under one mutex, so reads, refreshes and clears
 * cannot interleave. A stale read fetches all warehouses, stores them locally and answers from
 * that fetched list.
 */
package ru.calvotor.darkstore.featurewarehouses.data.source.inventory

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.calvotor.darkstore.featurewarehouses.data.model.response.InventoryWarehouseResponse
import ru.calvotor.darkstore.featurewarehouses.data.source.generic.WarehouseRemoteDataSource
import ru.calvotor.darkstore.featurewarehouses.domain.model.Warehouse

internal class InventoryWarehouseRepository(
    private val remoteDataSource: WarehouseRemoteDataSource,
    private val localDataSource: InventoryWarehouseLocalDataSource,
) {
    
    private val lock = Mutex()
    
    // When true, the local cache must be refreshed from the remote source before use.
    private var isInvalidated = true
    
    suspend operator fun get(ids: List<String>): List<Warehouse> = lock.withLock {
        if (!isInvalidated) {
            localDataSource.get(ids)
        } else {
            // While stale, the answer is filtered from the fresh remote list, not read locally;
            // ids [a, c] against fetched [a, b] give [a]. A failed fetch gives an empty list.
            forceUpdateCache()?.filter { ids.contains(it.id) } ?: emptyList()
        }
    }
    
    suspend fun getAll(): List<Warehouse> = lock.withLock {
        if (!isInvalidated) {
            localDataSource.getAll()
        } else {
            forceUpdateCache() ?: emptyList()
        }
    }
    
    suspend operator fun get(id: String): Warehouse? = lock.withLock {
        if (!isInvalidated) {
            localDataSource.get(id)
        } else {
            forceUpdateCache()?.firstOrNull { it.id == id }
        }
    }
    
    private suspend fun forceUpdateCache(): List<Warehouse>? {
        // A null remote response returns before the cache or the flag is touched, so the next call
        // fetches again.
        val response = remoteDataSource.getAllInventoryWarehouses() ?: return null
        val domainModels = response.mapNotNull { it.toWarehouse() }
        val isReplaced = localDataSource.replaceAllWith(domainModels)
        // Cleared only when the local replace succeeds, so a failed write keeps the cache marked
        // stale.
        isInvalidated = !isReplaced
        return domainModels
    }
    
    suspend fun clearCache() = lock.withLock {
        localDataSource.deleteAll()
        isInvalidated = true
    }
    
    // Responses missing an id or a name are skipped.
    private fun InventoryWarehouseResponse.toWarehouse() = runCatching {
        Warehouse(requireNotNull(id), requireNotNull(name))
    }.getOrNull()
}
