/*
 * Routes warehouse requests to the generic and inventory repositories and merges the results,
 * keeping generic entries ahead of inventory ones.
 */
package ru.calvotor.darkstore.featurewarehouses.data.source

import ru.calvotor.darkstore.featurewarehouses.data.source.generic.WarehouseGenericRepository
import ru.calvotor.darkstore.featurewarehouses.data.source.inventory.InventoryWarehouseRepository
import ru.calvotor.darkstore.featurewarehouses.domain.model.Warehouse
import ru.calvotor.darkstore.featurewarehouses.domain.model.WarehouseType

internal class WarehouseDelegateRepository(
    private val genericRepo: WarehouseGenericRepository,
    private val inventoryRepo: InventoryWarehouseRepository,
) : WarehouseRepository {

    /**
     * A null type clears both caches, generic first.
     */
    override suspend fun clearCache(type: WarehouseType?) = when (type) {
        WarehouseType.GENERIC -> genericRepo.clearCache()
        WarehouseType.INVENTORY -> inventoryRepo.clearCache()
        null -> {
            genericRepo.clearCache()
            inventoryRepo.clearCache()
        }
    }

    /**
     * An empty types list means all types. For example, [INVENTORY] skips the generic source.
     */
    override suspend fun getAllWarehouses(types: List<WarehouseType>): List<Warehouse> {
        return buildList {
            if (types.isEmpty() || types.contains(WarehouseType.GENERIC))
                addAll(genericRepo.getAll())
            if (types.isEmpty() || types.contains(WarehouseType.INVENTORY))
                addAll(inventoryRepo.getAll())
        }
    }

    /**
     * Inventory is queried only if the generic lookup returns null.
     */
    override suspend fun getWarehouseById(id: String): Warehouse? {
        return genericRepo.get(id) ?: inventoryRepo.get(id)
    }

    /**
     * Both sources are always queried. For a shared id the generic entry wins, since distinctBy
     * keeps the first one.
     */
    override suspend fun getWarehousesListByIdList(ids: List<String>): List<Warehouse> {
        return (genericRepo.get(ids) + inventoryRepo.get(ids))
            .distinctBy { it.id }
    }
}
